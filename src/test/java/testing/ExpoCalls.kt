/*
 * Test helpers that reach Expo modules through the host's NativeUnimoduleProxy, as JavaScript
 * does. callExpo wraps its arguments in a bridge array and waits for the promise to settle.
 * listenExpo registers an event listener on the proxy's app context.
 */
package testing

import android.os.Bundle
import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyArray
import expo.modules.adapters.react.NativeModulesProxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Calls a function of an Expo module as the JavaScript side does over the bridge: through the host's
 * NativeUnimoduleProxy module, with bridge arguments. Waits until the promise settles, running the
 * main thread's tasks meanwhile.
 */
fun callExpo(module: String, function: String, vararg args: Any?): RecordingPromise {
  val promise = RecordingPromise()
  proxy().callMethod(module, function, JavaOnlyArray.of(*args), promise)
  // Ten seconds in nanoseconds; after that the promise is returned unsettled for the caller to
  // check.
  val deadline = System.nanoTime() + 10_000_000_000L
  while (!promise.isSettled && System.nanoTime() < deadline) {
    // Each pass runs queued main-looper tasks, then sleeps 5 ms so work on other threads can post
    // its result.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(5)
  }
  return promise
}

/** Subscribes to a module's event as the JavaScript side's EventEmitter does. */
fun listenExpo(module: String, event: String, listener: (Bundle?) -> Unit) =
    proxy().appContext.addListener(module, event, listener)

private fun proxy() =
    (RuntimeEnvironment.getApplication() as ReactApplication).reactHost.getNativeModule("NativeUnimoduleProxy") as NativeModulesProxy
