/*
 * Abstract base for the BrabeTor module: it fixes the name JavaScript sees and declares the
 * methods JavaScript can call, leaving their bodies to a subclass. Every method except getVersion
 * and isStarted returns nothing to JavaScript. getVersion answers through its promise, while
 * isStarted runs synchronously and blocks the JavaScript thread until it returns.
 */
package com.brabetor;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * TurboModule spec for the BrabeTor native module.
 */
public abstract class NativeBrabeTorSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this string, so the module is exposed to JavaScript under this name.
   */
  public static final String NAME = "BrabeTor";

  /**
   * The context goes to ReactContextBaseJavaModule, which holds it for the subclass.
   */
  public NativeBrabeTorSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void startPage(String pageName);

  @ReactMethod
  public abstract void endPage(String pageName);

  /**
   * Only stack may be null; name and message have no such annotation.
   */
  @ReactMethod
  public abstract void recordError(String name, String message, @Nullable String stack);

  @ReactMethod
  public abstract void setUserId(String userId);

  @ReactMethod
  public abstract void setUserNick(String userNick);

  @ReactMethod
  public abstract void setCustomKey(String key, String value);

  /**
   * JavaScript gets the result only when the subclass resolves or rejects this promise.
   */
  @ReactMethod
  public abstract void getVersion(Promise promise);

  /**
   * Synchronous: JavaScript gets the value back at once.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isStarted();
}
