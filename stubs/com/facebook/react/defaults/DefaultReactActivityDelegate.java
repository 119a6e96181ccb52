// Stand-in for React Native's DefaultReactActivityDelegate: a delegate that takes the fabric flag.
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  /**
   * This stub ignores fabricEnabled. React Native's delegate returns it from isFabricEnabled,
   * which picks the renderer.
   */
  public DefaultReactActivityDelegate(
      ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
    super(activity, mainComponentName);
  }
}
