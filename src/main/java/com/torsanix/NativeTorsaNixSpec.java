/*
 * Declares what a React Native module offers JavaScript and leaves every body to a subclass. The
 * constructor hands the application context to the base module, getName returns NAME as the
 * registered name, and each @ReactMethod becomes callable from JavaScript. getVersion replies
 * through its Promise, isStarted answers directly, and the void methods send nothing back.
 */
package com.torsanix;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * TurboModule spec for the TorsaNix native module.
 */
public abstract class NativeTorsaNixSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this string, so the module is exposed to JavaScript under this name.
   */
  public static final String NAME = "TorsaNix";

  public NativeTorsaNixSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * The subclass must resolve or reject the promise, or the JavaScript call never settles.
   */
  @ReactMethod
  public abstract void getVersion(Promise promise);

  /**
   * Synchronous: the JavaScript side gets the result as the call's return value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isStarted();

  @ReactMethod
  public abstract void setPrivacyAgreed(boolean agreed);

  @ReactMethod
  public abstract void setUserId(String userId);

  @ReactMethod
  public abstract void trackEvent(String eventId, String bizType, ReadableMap params);

  @ReactMethod
  public abstract void trackPageStart(String pageName);

  @ReactMethod
  public abstract void trackPageEnd(String pageName, ReadableMap params);

  @ReactMethod
  public abstract void upload();
}
