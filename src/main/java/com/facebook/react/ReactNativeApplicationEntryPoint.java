/*
 * A static-only helper with a private constructor. loadReactNative logs the package name and then,
 * because BuildConfig.IS_NEW_ARCHITECTURE_ENABLED is true, calls
 * DefaultNewArchitectureEntryPoint.load().
 */
package com.facebook.react;

import android.content.Context;
import android.util.Log;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.mivelia.tuanzi.BuildConfig;

/**
 * The app's generated React Native entry point: loads the runtime, then the new-architecture entry
 * point when the build enables it.
 */
public final class ReactNativeApplicationEntryPoint {
  private ReactNativeApplicationEntryPoint() {}

  public static void loadReactNative(Context context) {
    Log.i("ReactNative", "loading React Native for " + context.getPackageName());
    if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
      DefaultNewArchitectureEntryPoint.load();
    }
  }
}
