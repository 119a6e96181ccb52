// Stand-in for mPaaS logging's LoggerFactoryBinder: binds the logging factory to the app's context.
package com.alipay.mobile.common.logging;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class LoggerFactoryBinder {
  private LoggerFactoryBinder() {}

  public static void bind(Context context) {
    LoggerFactory.init(context);
  }
}
