// Stand-in for the quinox framework's SharedPreferenceUtil: hands out the app's default preferences.
package com.alipay.mobile.quinox.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtil {
    private static final SharedPreferenceUtil INSTANCE = new SharedPreferenceUtil();

    public static SharedPreferenceUtil getInstance() {
        return INSTANCE;
    }

    /** The preferences file Android's PreferenceManager uses by default: PACKAGE_preferences. */
    public SharedPreferences getDefaultSharedPreference(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
