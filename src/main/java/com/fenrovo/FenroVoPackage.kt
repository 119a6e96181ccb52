/*
 * Registers one native module with React Native: getModule builds it on demand, and the info
 * provider declares it under the same name as a lazily created TurboModule.
 */
package com.fenrovo

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class FenroVoPackage : BaseReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    // Only the exact name "FenroVo" yields a module; any other name returns null.
    return if (name == "FenroVo") FenroVoModule(reactContext) else null
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    return ReactModuleInfoProvider {
      // The map key, both name fields and the getModule check share one string; if they differ,
      // the declared module is never built.
      mapOf(
        "FenroVo" to
          ReactModuleInfo(
            "FenroVo",
            "FenroVo",
            false, // canOverrideExistingModule
            false, // needsEagerInit
            false, // isCxxModule
            true // isTurboModule
          )
      )
    }
  }
}
