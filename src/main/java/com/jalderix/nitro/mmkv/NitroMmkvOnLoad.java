/*
 * initializeNative is static and synchronized, so concurrent callers wait their turn and the
 * library loads at most once. NitroMmkvPackage's static initializer calls it.
 */
package com.jalderix.nitro.mmkv;

import android.util.Log;

/**
 * Loads the MMKV package's native library. Once it has loaded, later calls do nothing; when it is
 * missing, the failure is logged and the package still loads.
 */
public final class NitroMmkvOnLoad {
  private static final String TAG = "NitroMmkvOnLoad";
  private static boolean didLoad = false;

  public static synchronized void initializeNative() {
    if (didLoad) {
      return;
    }
    try {
      System.loadLibrary("NitroMmkv");
      // Set only after loadLibrary returns, so a failed load is tried again on the next call.
      didLoad = true;
      Log.i(TAG, "Loaded the NitroMmkv native library");
    } catch (Throwable error) {
      Log.w(TAG, "Failed to load the NitroMmkv native library: " + error.getMessage());
    }
  }
}
