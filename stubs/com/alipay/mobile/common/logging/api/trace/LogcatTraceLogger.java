// Stand-in for mPaaS logging's default trace logger (the SDK can't be had here): writes each call
// through android.util.Log under the caller's tag.
package com.alipay.mobile.common.logging.api.trace;

import android.util.Log;

public final class LogcatTraceLogger implements TraceLogger {
  @Override
  public void info(String tag, String msg) {
    Log.i(tag, msg);
  }

  @Override
  public void warn(String tag, String msg) {
    Log.w(tag, msg);
  }

  @Override
  public void error(String tag, Throwable tr) {
    Log.e(tag, "", tr);
  }
}
