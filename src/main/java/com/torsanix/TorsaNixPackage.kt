/*
 * Registers TorsaNixModule with React Native, creating it only when asked for its exact name.
 */
package com.torsanix

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class TorsaNixPackage : BaseReactPackage() {
  override fun getModule(
    name: String,
    reactContext: ReactApplicationContext,
  ): NativeModule? =
    if (name == TorsaNixModule.NAME) {
      TorsaNixModule(reactContext)
    } else {
      null
    }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
    ReactModuleInfoProvider {
      // Declares the module as a TurboModule that cannot override an existing module, is not
      // initialized eagerly and is not a C++ module.
      mapOf(
        TorsaNixModule.NAME to
          ReactModuleInfo(
            TorsaNixModule.NAME,
            TorsaNixModule.NAME,
            false,
            false,
            false,
            true,
          ),
      )
    }
}
