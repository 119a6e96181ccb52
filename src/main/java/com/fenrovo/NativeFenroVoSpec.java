/*
 * Declares the JavaScript-facing contract of a React Native module registered as "FenroVo"; a
 * concrete subclass implements each abstract method, and @ReactMethod exposes it to JavaScript.
 * Methods taking a Promise deliver their result asynchronously by resolving or rejecting it; the
 * others return nothing to JavaScript. Numeric parameters are double because JavaScript numbers
 * cross the bridge as doubles.
 */
package com.fenrovo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.KeepMethod;

/**
 * TurboModule spec for the FenroVo native module.
 */
public abstract class NativeFenroVoSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this string, and JavaScript looks the module up by exactly this name, so
   * renaming it breaks callers.
   */
  public static final String NAME = "FenroVo";

  public NativeFenroVoSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @KeepMethod
  public abstract void init(String secret, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void queryCheckBoxIsChecked(Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void setCheckboxIsChecked(boolean checked);

  /**
   * authTypeValue arrives as a JavaScript number, hence double; any conversion is left to the
   * implementation.
   */
  @ReactMethod
  @KeepMethod
  public abstract void checkEnvAvailable(double authTypeValue, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void accelerateLoginPage(double timeoutValue, Promise promise);

  /**
   * options carries the JavaScript object as a ReadableMap; which keys are read is up to the
   * implementation.
   */
  @ReactMethod
  @KeepMethod
  public abstract void login(ReadableMap options, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void closePrivacyAlertView();

  @ReactMethod
  @KeepMethod
  public abstract void quitLoginPage();

  @ReactMethod
  @KeepMethod
  public abstract void hideLoginLoading();

  @ReactMethod
  @KeepMethod
  public abstract void getCurrentCarrierName(Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void getVersion(Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void accelerateVerify(double timeoutValue, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void getVerifyToken(double timeoutValue, Promise promise);
}
