/*
 * Registers one module with React Native. getModule builds a BrabeTorModule for that module's name
 * and returns null for any other name. The info provider describes the same module, using
 * BrabeTorModule.NAME as both its name and its class name.
 */
package com.brabetor

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class BrabeTorPackage : BaseReactPackage() {
  override fun getModule(
    name: String,
    reactContext: ReactApplicationContext,
  ): NativeModule? =
    if (name == BrabeTorModule.NAME) {
      // A new instance is made each time React asks for the module.
      BrabeTorModule(reactContext)
    } else {
      null
    }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
    ReactModuleInfoProvider {
      // Flags in order: cannot override an existing module, lazy init, not a C++ module,
      // TurboModule.
      mapOf(
        BrabeTorModule.NAME to
          ReactModuleInfo(
            BrabeTorModule.NAME,
            BrabeTorModule.NAME,
            false,
            false,
            false,
            true,
          ),
      )
    }
}
