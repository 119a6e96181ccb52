/*
 * Exercises the AudioRecorder Expo module under Robolectric with a microphone source of known
 * samples. Every AudioRecord the module makes is added to records and reads frames of 0x1234,
 * releasing one reads permit per read. Events sent on onRecordingInterrupted collect in events as
 * reason and isPaused pairs. captured waits for fresh reads from the current AudioRecord, and idle
 * advances the main looper's clock and runs what falls due. Each test drives an interruption or
 * failure, then checks state, events, logs or the WAV file a stop leaves.
 */
package app.output

import android.Manifest
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecord
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import java.io.File
import java.net.URI
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import testing.callExpo
import testing.listenExpo

@RunWith(RobolectricTestRunner::class)
class AudioRecorderModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  private val audio get() = shadowOf(app.getSystemService(AudioManager::class.java))
  private val telephony get() = shadowOf(app.getSystemService(TelephonyManager::class.java))
  private val events = ArrayList<Bundle>()
  /**
   * While true the listener throws before appending, so each send fails, is logged by the module,
   * and leaves events unchanged.
   */
  private var failSends = false
  /** Every AudioRecord the microphone was read through, and a permit per read. */
  private val records = Collections.synchronizedSet(LinkedHashSet<AudioRecord>())
  /**
   * Starts with no permits; only reads made after a drain count toward captured.
   */
  private val reads = Semaphore(0)

  @Before
  fun microphoneAndListener() {
    listenExpo("AudioRecorder", "onRecordingInterrupted") { body ->
      if (failSends) error("bridge gone")
      events += body!!
    }
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    // Called for each AudioRecord created, so records grows by one whenever the module rebuilds
    // its recorder.
    ShadowAudioRecord.setSourceProvider { record ->
      records += record
      object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
          // Bytes 0x34 then 0x12 form the little-endian 16-bit sample 0x1234 in every frame of the
          // requested span.
          for (i in offset until offset + size step 2) { data[i] = 0x34; data[i + 1] = 0x12 }
          Thread.sleep(5)
          reads.release()
          return size
        }
      }
    }
  }

  @After
  fun quietMicrophone() = ShadowAudioRecord.clearSource()

  private fun call(function: String, vararg args: Any?) = callExpo("AudioRecorder", function, *args)

  /**
   * JavaOnlyMap.of takes alternating keys and values, so options adds pairs after sampleRate;
   * numbers are doubles as JavaScript numbers arrive. The start must not be rejected.
   */
  private fun start(vararg options: Any?) =
      call("startRecording", JavaOnlyMap.of("sampleRate", 8000.0, *options)).also { assertNull(it.rejection) }

  private fun stop() = call("stopRecording")

  private fun code(function: String, vararg args: Any?) = call(function, *args).rejection?.code

  /**
   * Advances the main looper's clock by ms and runs what falls due; with 0 it runs only what is
   * already pending.
   */
  private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

  /**
   * Old permits are drained first, so the two reads awaited must happen after this call, showing
   * the current AudioRecord is being read; it fails after five seconds without them.
   */
  private fun captured() { reads.drainPermits(); assertTrue(reads.tryAcquire(2, 5, TimeUnit.SECONDS)) }

  private fun reasons() = events.map { it.getString("reason") to it.getBoolean("isPaused") }

  private fun logged(text: String) = ShadowLog.getLogsForTag("AudioRecorderManager").any { text in it.msg }

  @Test
  fun aCallPausesTheRecordingItsEndResumesItAndStopLeavesAPlayableWav() {
    start()
    captured()
    // A ringing call pauses the recording; idle lets the module act on the state change.
    telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
    idle()
    // The pause freed the microphone; the resume reads through a new AudioRecord.
    assertEquals(AudioRecord.STATE_UNINITIALIZED, records.single().state)
    telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
    idle()
    captured()
    assertEquals(2, records.size)
    val result = stop().single as Map<*, *>
    assertEquals(listOf("phoneCall" to true, "phoneCallEnded" to false), reasons())

    val bytes = File(URI(result["fileUri"] as String)).readBytes()
    val wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    // The chunk tags sit at offsets 0, 8 and 36, where a 44-byte PCM WAV header places RIFF,
    // WAVEfmt and data.
    assertEquals("RIFF/WAVEfmt /data", String(bytes, 0, 4) + "/" + String(bytes, 8, 8) + "/" + String(bytes, 36, 4))
    assertEquals(bytes.size - 8, wav.getInt(4))
    // PCM, mono, 8000 Hz, 16000 bytes/s, 2-byte frames, 16 bits
    assertEquals(listOf(16, 1, 1, 8000, 16000, 2, 16),
        listOf(wav.getInt(16), wav.getShort(20).toInt(), wav.getShort(22).toInt(), wav.getInt(24), wav.getInt(28), wav.getShort(32).toInt(), wav.getShort(34).toInt()))
    assertEquals(bytes.size - 44, wav.getInt(40))
    // Every sample matches what the microphone delivered, so no header bytes or gaps were mixed
    // into the data.
    assertTrue(bytes.size > 44 && (44 until bytes.size step 2).all { wav.getShort(it) == 0x1234.toShort() })
    // Duration comes from the data bytes at 16000 bytes per second with integer division: 32000
    // data bytes give 2000 ms.
    assertEquals((bytes.size - 44) * 1000L / 16000, result["durationMs"])
  }

  @Test
  fun focusLossPausesTheRecordingAndRegainedFocusResumesIt() {
    start()
    captured()
    val focus = audio.lastAudioFocusRequest.listener
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
    captured()
    assertEquals(2, records.size)
    stop()
    assertEquals(listOf("audioFocusLoss" to true, "audioFocusGain" to false), reasons())
  }

  @Test
  fun beforeApi26TheLegacyCallAndFocusListenersDriveTheRecorder() {
    val sdk = Build.VERSION.SDK_INT
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
    try {
      start()
      assertTrue(telephony.listener is LegacyPhoneStateListener)
      telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
      telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
      idle()
      val focus = audio.lastAudioFocusRequest
      // No AudioFocusRequest object: below API 26 the focus was requested with only a listener.
      assertNull(focus.audioFocusRequest)
      focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
      focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
      stop()
      assertEquals(listOf("phoneCall" to true, "phoneCallEnded" to false, "audioFocusLoss" to true, "audioFocusGain" to false), reasons())
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
  }

  @Test
  fun destroyingTheHostStopsTheRecordingAndReleasesItsListeners() {
    start()
    captured()
    // Kept for comparison: destroying the React host must abandon this same request and stop the
    // recording with no stopRecording call.
    val focus = audio.lastAudioFocusRequest.audioFocusRequest
    (app as ReactApplication).reactHost.destroy()
    assertEquals(AudioRecord.STATE_UNINITIALIZED, records.single().state)
    assertEquals(focus, audio.lastAbandonedAudioFocusRequest)
    val wav = File(app.filesDir, "recordings").listFiles()!!.single().readBytes()
    // The file left in recordings has its data size filled in, so its WAV header was finished.
    assertEquals(wav.size - 44, ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(40))
  }

  @Test
  fun anInputDeviceChangeRebuildsTheAudioRecord() {
    start()
    captured()
    // Adding a wired headset with notification makes the module rebuild its AudioRecord on the new
    // device.
    audio.addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), true)
    captured()
    assertEquals(listOf(AudioRecord.STATE_UNINITIALIZED, AudioRecord.STATE_INITIALIZED), records.map { it.state })
    assertTrue(logged("Successfully reinitialized AudioRecord with new device"))
    stop()
  }

  @Test
  fun maxDurationStopsTheRecordingCountingOnlyRecordedTime() {
    start("maxDurationMs", 1000.0)
    idle(600)
    call("pauseRecording")
    idle(5000)
    call("resumeRecording")
    // 600 ms before the pause plus 399 after makes 999 ms of recording; the 5000 ms paused do not
    // count, so the 1000 ms limit is not reached yet.
    idle(399)
    assertFalse(logged("Auto-stopped"))
    idle(2)
    assertTrue(logged("Auto-stopped recording after maxDurationMs"))
    // Already stopped by the limit, so a manual stop is rejected.
    assertEquals("ERR_NOT_RECORDING", stop().rejection?.code)
  }

  @Test
  fun failuresRejectTheirPromisesAndLeaveTheRecorderUsable() {
    shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
    assertEquals("ERR_PERMISSION_DENIED", code("startRecording", JavaOnlyMap.of()))
    assertTrue(logged("Preparation error: ERR_PERMISSION_DENIED - RECORD_AUDIO permission is not granted"))
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val noPrimary = JavaOnlyMap.of("output", JavaOnlyMap.of("primary", JavaOnlyMap.of("enabled", false)))
    assertEquals("ERR_PREPARATION_FAILED", code("startRecording", noPrimary))
    assertEquals(listOf("ERR_NOT_RECORDING", "ERR_NOT_PAUSED", "ERR_NOT_RECORDING"),
        listOf(code("pauseRecording"), code("resumeRecording"), code("stopRecording")))

    start()
    assertEquals("ERR_ALREADY_RECORDING", code("startRecording", JavaOnlyMap.of()))
    // A send that throws is logged; the pause it reports still holds.
    failSends = true
    audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
    assertTrue(logged("Failed to send event onRecordingInterrupted: bridge gone"))
    // Resuming rebuilds the AudioRecord: its failure rejects the resume, and the recording stays paused.
    shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
    val resume = call("resumeRecording").rejection
    assertEquals("ERR_RESUME_FAILED: Failed to reinitialize AudioRecord: RECORD_AUDIO permission is not granted", "${resume?.code}: ${resume?.message}")
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    // With permission back, the same resume succeeds, so the failed attempt left the recorder
    // resumable.
    assertNull(code("resumeRecording"))
    assertTrue(stop().single is Map<*, *>)
    // Every send failed while failSends stayed true, so no event was collected.
    assertTrue(events.isEmpty())
  }
}
