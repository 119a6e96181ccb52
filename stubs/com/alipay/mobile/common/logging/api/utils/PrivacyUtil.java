// Stand-in for mPaaS logging's PrivacyUtil (the SDK can't be had here): whether the user agreed to
// the privacy policy, stored in the app's own preferences. Uploads wait for it.
package com.alipay.mobile.common.logging.api.utils;

import android.content.Context;

public final class PrivacyUtil {
  private static final String PREFS = "mpaas_logging_privacy";
  private static final String KEY = "agreed";

  private PrivacyUtil() {}

  public static void setAgreed(Context context, boolean agreed) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).commit();
  }

  public static boolean isUserAgreed(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
  }
}
