// Stand-in for the quinox framework's MonitorLogger, which reports events to the monitoring
// backend: here each reported exception is written to android.util.Log under the tag MonitorLogger.
package com.alipay.mobile.quinox.utils;

import android.util.Log;

public final class MonitorLogger {
    public static void exception(String code, Throwable tr, String params) {
        Log.e("MonitorLogger", "exception code=" + code + " params=" + params, tr);
    }
}
