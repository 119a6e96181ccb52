// Stand-in for Expo's NativeModulesProxy: the bridge module through which the JavaScript side calls the
// Expo modules (module name, function name, arguments, promise). It owns their AppContext, which it
// tears down when the host invalidates it.
package expo.modules.adapters.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModulesProvider

class NativeModulesProxy(reactContext: ReactApplicationContext, modulesProvider: ModulesProvider) :
    ReactContextBaseJavaModule(reactContext) {
  val appContext = AppContext(modulesProvider, reactContext)

  override fun getName() = NAME

  @ReactMethod
  fun callMethod(moduleName: String, methodName: String, arguments: ReadableArray, promise: Promise) =
      appContext.callMethod(moduleName, methodName, arguments.toArrayList(), promise)

  override fun invalidate() = appContext.onDestroy()

  companion object {
    const val NAME = "NativeUnimoduleProxy"
  }
}
