// Stand-in for React Native's DefaultNewArchitectureEntryPoint: the new-architecture flag, on once
// load() runs.
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  @JvmStatic var releaseLevel: ReleaseLevel = ReleaseLevel.STABLE

  @JvmStatic
  var fabricEnabled: Boolean = false
    private set

  @JvmStatic
  fun load() {
    // This stub only sets the flag. React Native's load() also loads the native libraries and
    // applies the feature flags for the release level.
    fabricEnabled = true
  }
}
