/*
 * The four recording functions forward to one lazily built AudioRecorderManager on the main queue,
 * and the manager's events come back through dispatchEvent. renderWaveform turns samples and
 * options into a base64 PNG. On destroy, a recorder that was ever built is stopped so that its
 * listeners are released.
 */
package app.output

import android.graphics.Bitmap
import android.os.Bundle

import expo.modules.kotlin.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData

import java.io.ByteArrayOutputStream

import expo.modules.kotlin.Promise

/**
 * The JavaScript side's recorder: one AudioRecorderManager, which sends its onRecordingInterrupted
 * events through this module, and the waveform renderer.
 */
class AudioRecorderModule : Module(), BundleEventSender {
  /**
   * The Lazy is kept next to the delegate so OnDestroy can call isInitialized without building a
   * recorder just to stop it. Building it without a React context throws.
   */
  private val recorderHolder = lazy {
    AudioRecorderManager(appContext.reactContext ?: throw IllegalStateException("React context lost"), this)
  }
  private val recorder by recorderHolder

  /**
   * The manager calls this for each event, which then goes out through Module.sendEvent.
   */
  override fun dispatchEvent(eventName: String, body: Bundle) = sendEvent(eventName, body)

  override fun definition(): ModuleDefinitionData = ModuleDefinition {
    Name("AudioRecorder")

    Events("onRecordingInterrupted")

    // The recorder is driven from the main thread, where its call and audio-focus callbacks arrive.
    AsyncFunction("startRecording") { options: Map<String, Any?>, promise: Promise ->
      recorder.startRecording(options, promise)
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("pauseRecording") { promise: Promise -> recorder.pauseRecording(promise) }.runOnQueue(Queues.MAIN)

    AsyncFunction("resumeRecording") { promise: Promise -> recorder.resumeRecording(promise) }.runOnQueue(Queues.MAIN)

    AsyncFunction("stopRecording") { promise: Promise -> recorder.stopRecording(promise) }.runOnQueue(Queues.MAIN)

    // A bitmap can't cross the bridge, so the waveform goes to the JavaScript side as base64 PNG bytes.
    AsyncFunction("renderWaveform") { samples: FloatArray, options: Map<String, Any?> ->
      val defaults = RenderOptions()
      // Each option that is missing or has the wrong type takes RenderOptions' default; for
      // example, a string height gives 64.
      val renderOptions = RenderOptions(
        color = options.getString("color", defaults.color),
        opacity = options.getFloat("opacity", defaults.opacity),
        strokeWidth = options.getFloat("strokeWidth", defaults.strokeWidth),
        style = options.getString("style", defaults.style),
        mirror = options.getBoolean("mirror", defaults.mirror),
        height = options.getInt("height", defaults.height)
      )
      val png = ByteArrayOutputStream()
      // PNG is lossless, so the quality argument of 100 does not change the output.
      WaveformRenderer().render(samples, renderOptions).compress(Bitmap.CompressFormat.PNG, 100, png)
      Base64Encoder().encodeToBase64(png.toByteArray())
    }

    // Stopping also releases the call, audio-focus and device listeners; with no recording the stop
    // is rejected, and there is nothing to release.
    OnDestroy {
      if (recorderHolder.isInitialized()) {
        // Both outcomes are ignored, since nothing waits on this stop.
        recorder.stopRecording(object : Promise {
          override fun resolve(value: Any?) {}

          override fun reject(code: String, message: String?, cause: Throwable?) {}
        })
      }
    }
  }
}
