// Stand-in for mPaaS logging's LoggerFactory (the SDK can't be had here): the logging context of
// the process, set up once by init.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

public final class LoggerFactory {
  private static Context context;

  private LoggerFactory() {}

  public static synchronized void init(Context ctx) {
    if (context == null) {
      context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
  }
}
