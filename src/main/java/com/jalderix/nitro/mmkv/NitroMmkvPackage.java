/*
 * Loads the native library as a side effect of class initialization, then registers nothing with
 * React: getModule always returns null, and the info provider returns an empty map.
 */
package com.jalderix.nitro.mmkv;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;

/**
 * Adds no native modules and reports no module info.
 */
public class NitroMmkvPackage extends com.facebook.react.BaseReactPackage {
  static {
    // Runs once, when this class is first initialized.
    NitroMmkvOnLoad.initializeNative();
  }

  @Override
  public NativeModule getModule(String moduleName, ReactApplicationContext reactApplicationContext) {
    // Every module name yields null.
    return null;
  }

  @Override
  public com.facebook.react.module.model.ReactModuleInfoProvider getReactModuleInfoProvider() {
    // Each call builds a new, empty map.
    return () -> new HashMap<>();
  }
}
