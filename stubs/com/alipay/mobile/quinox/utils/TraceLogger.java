// Stand-in for the quinox framework's TraceLogger: trace lines written to android.util.Log.
package com.alipay.mobile.quinox.utils;

import android.util.Log;

public final class TraceLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }
}
