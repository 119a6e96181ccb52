// Stand-in for React Native's ReactPackage (react-android can't load on a JVM): a source of native modules.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * This stub declares only getModule. React Native's ReactPackage also declares createNativeModules
 * and createViewManagers.
 */
interface ReactPackage {
  /** The module registered under [name], or null when this package has none by that name. */
  fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null
}
