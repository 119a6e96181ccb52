// Stand-in for Expo's ExpoModulesPackage: the React package that puts the Expo modules of the app's
// autolinked list on the bridge, behind the NativeModulesProxy module.
package expo.modules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.ModulesProvider

class ExpoModulesPackage(private val modulesProvider: ModulesProvider) : ReactPackage {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
      if (name == NativeModulesProxy.NAME) NativeModulesProxy(reactContext, modulesProvider) else null
}
