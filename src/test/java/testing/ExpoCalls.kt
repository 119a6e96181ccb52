package testing

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyArray
import expo.modules.adapters.react.NativeModulesProxy
import org.robolectric.RuntimeEnvironment

/**
 * Calls a function of an Expo module as the JavaScript side does over the bridge: through the host's
 * NativeUnimoduleProxy module, with bridge arguments. Waits until the promise settles.
 */
fun callExpo(module: String, function: String, vararg args: Any?): RecordingPromise {
  val host = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost
  val proxy = host.getNativeModule("NativeUnimoduleProxy") as NativeModulesProxy
  val promise = RecordingPromise()
  proxy.callMethod(module, function, JavaOnlyArray.of(*args), promise)
  val deadline = System.nanoTime() + 10_000_000_000L
  while (!promise.isSettled && System.nanoTime() < deadline) Thread.sleep(5)
  return promise
}
