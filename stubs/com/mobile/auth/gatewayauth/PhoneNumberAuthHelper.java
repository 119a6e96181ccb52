// Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper (a sign-in service that can't
// be had here). It checks the device as the SDK does (SIM ready, mobile data on, a known Chinese
// carrier, read from TelephonyManager), opens its own auth page (LoginAuthActivity) and reports every
// result to the listener as a TokenRet JSON string with the SDK's codes. Tokens are made here from the
// SDK key, a counter and a random value; no carrier is asked.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class PhoneNumberAuthHelper {
  static final String CODE_SUCCESS = "600000";
  static final String CODE_PAGE_SHOWN = "600001";
  static final String CODE_GET_TOKEN_FAILED = "600011";
  static final String CODE_KEY_INVALID = "600017";
  static final String CODE_ENV_OK = "600024";
  static final String CODE_CANCEL = "700000";
  static final String CODE_SWITCH = "700001";
  static final String CODE_LOGIN_CLICK = "700002";
  static final String CODE_CHECKBOX_CLICK = "700003";
  static final String CODE_PROTOCOL_CLICK = "700004";

  private static final String VERSION = "stand-in-1.0";
  private static PhoneNumberAuthHelper sInstance;

  final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final AtomicInteger tokenCounter = new AtomicInteger();
  private TokenResultListener listener;
  private String sdkKey;
  boolean protocolChecked;
  AuthUIConfig config = new AuthUIConfig.Builder().create();
  final LinkedHashMap<String, AuthRegisterViewConfig> views = new LinkedHashMap<>();
  final LinkedHashMap<String, AuthRegisterViewConfig> privacyViews = new LinkedHashMap<>();
  /** The auth page's state; its field q is a weak reference to the page while it is shown. */
  final AuthPageManager c = new AuthPageManager();

  private PhoneNumberAuthHelper(Context context) {
    this.context = context;
  }

  /** One helper per application; a later call only replaces the listener. */
  public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    if (sInstance == null || sInstance.context != app) {
      sInstance = new PhoneNumberAuthHelper(app);
    }
    sInstance.listener = listener;
    return sInstance;
  }

  static synchronized PhoneNumberAuthHelper current() {
    return sInstance;
  }

  /**
   * This stub returns a fixed string; the SDK returns the version of its own build.
   */
  public static String getVersion() {
    return VERSION;
  }

  public void setAuthSDKInfo(String key) {
    sdkKey = key;
  }

  public void setAuthListener(TokenResultListener listener) {
    this.listener = listener;
  }

  public void setAuthUIConfig(AuthUIConfig config) {
    this.config = config;
  }

  public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    views.put(name, config);
  }

  public void removeAuthRegisterViewConfig() {
    views.clear();
  }

  public void addPrivacyAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    privacyViews.put(name, config);
  }

  public void removePrivacyAuthRegisterViewConfig() {
    privacyViews.clear();
  }

  public void setProtocolChecked(boolean checked) {
    protocolChecked = checked;
    LoginAuthActivity page = c.page();
    if (page != null) {
      page.showChecked(checked);
    }
  }

  public boolean queryCheckBoxIsChecked() {
    return protocolChecked;
  }

  /** CMCC, CUCC or CTCC by the SIM's MCC+MNC; null when the carrier is not known. */
  public String getCurrentCarrierName() {
    TelephonyManager tm = context.getSystemService(TelephonyManager.class);
    String op = tm == null ? null : tm.getSimOperator();
    if (op == null) {
      return null;
    }
    switch (op) {
      case "46000": case "46002": case "46004": case "46007": case "46008":
        return "CMCC";
      case "46001": case "46006": case "46009":
        return "CUCC";
      case "46003": case "46005": case "46011":
        return "CTCC";
      default:
        return null;
    }
  }

  /**
   * type is ignored here, so every service type gets the same checks, unlike the SDK, which checks
   * the service that was asked for.
   */
  public void checkEnvAvailable(int type) {
    TokenRet failure = envFailure();
    if (failure != null) {
      post(failure, false);
    } else {
      post(new TokenRet(CODE_ENV_OK, "终端支持认证", getCurrentCarrierName(), null), true);
    }
  }

  /**
   * timeout is ignored and no carrier is asked; the result is only the local key and device
   * checks, posted at once.
   */
  public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
    preFetch(listener);
  }

  /**
   * timeout is ignored here too, as in accelerateLoginPage.
   */
  public void accelerateVerify(int timeout, PreLoginResultListener listener) {
    preFetch(listener);
  }

  private void preFetch(PreLoginResultListener l) {
    TokenRet failure = keyFailure();
    TokenRet result = failure != null ? failure : envFailure();
    String vendor = getCurrentCarrierName();
    main.post(() -> {
      if (result == null) {
        l.onTokenSuccess(vendor);
      } else {
        l.onTokenFailed(vendor, result.toJsonString());
      }
    });
  }

  /**
   * timeout is ignored; the token comes from newToken on the next main-loop turn.
   */
  public void getVerifyToken(int timeout) {
    TokenRet failure = keyFailure();
    if (failure == null) {
      failure = envFailure();
    }
    if (failure != null) {
      post(failure, false);
    } else {
      post(newToken(), true);
    }
  }

  /** Opens the auth page over {@code context}; its result reaches the listener. */
  public void getLoginToken(Context context, int timeout) {
    // timeout is ignored here, as in the other token calls.
    TokenRet failure = keyFailure();
    if (failure == null && envFailure() != null) {
      failure = new TokenRet(CODE_GET_TOKEN_FAILED, "获取token失败：" + envFailure().getMsg(), getCurrentCarrierName(), null);
    }
    if (failure != null) {
      post(failure, false);
      return;
    }
    Intent intent = new Intent(context, LoginAuthActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
    if (context instanceof Activity) {
      c.overrideTransition((Activity) context, config.get("authPageActIn", null));
    }
  }

  public void quitLoginPage() {
    LoginAuthActivity page = c.page();
    if (page != null) {
      page.dismissPrivacyAlert();
      page.finish();
    }
  }

  public void quitPrivacyPage() {
    LoginAuthActivity page = c.page();
    if (page != null) {
      page.dismissPrivacyAlert();
    }
  }

  public void hideLoginLoading() {
    LoginAuthActivity page = c.page();
    if (page != null) {
      page.showLoading(false);
    }
  }

  /** A tap on the page's login button with the protocol accepted: the token, shortly after. */
  void issueLoginToken() {
    post(newToken(), true);
  }

  void report(String code, String msg, boolean success) {
    TokenRet ret = new TokenRet(code, msg, getCurrentCarrierName(), null);
    if (listener != null) {
      if (success) {
        listener.onTokenSuccess(ret.toJsonString());
      } else {
        listener.onTokenFailed(ret.toJsonString());
      }
    }
  }

  private void post(TokenRet ret, boolean success) {
    main.post(() -> {
      if (listener == null) {
        return;
      }
      if (success) {
        listener.onTokenSuccess(ret.toJsonString());
      } else {
        listener.onTokenFailed(ret.toJsonString());
      }
    });
  }

  /**
   * The digest is random and tied to no phone number, so unlike an SDK token it cannot be
   * exchanged by an app server for the user's number.
   */
  private TokenRet newToken() {
    String seed = sdkKey + ":" + tokenCounter.incrementAndGet() + ":" + UUID.randomUUID();
    StringBuilder token = new StringBuilder();
    try {
      for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"))) {
        token.append(String.format("%02x", b));
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return new TokenRet(CODE_SUCCESS, "获取token成功", getCurrentCarrierName(), token.toString());
  }

  /** 600017 when no SDK key was given or it is not Base64 text, as the SDK reads its key. */
  private TokenRet keyFailure() {
    boolean valid = sdkKey != null && sdkKey.matches("[A-Za-z0-9+/]+={0,2}");
    if (valid) {
      try {
        valid = Base64.decode(sdkKey, Base64.DEFAULT).length > 0;
      } catch (IllegalArgumentException e) {
        valid = false;
      }
    }
    return valid ? null : new TokenRet(CODE_KEY_INVALID, "AppID、Appkey解析失败", null, null);
  }

  private TokenRet envFailure() {
    TelephonyManager tm = context.getSystemService(TelephonyManager.class);
    if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
      return new TokenRet("600007", "未检测到sim卡", null, null);
    }
    if (!tm.isDataEnabled()) {
      return new TokenRet("600008", "蜂窝网络未开启", null, null);
    }
    if (getCurrentCarrierName() == null) {
      return new TokenRet("600009", "无法判断运营商", null, null);
    }
    return null;
  }
}
