// Stand-in for mPaaS Mobile Analysis' MPLogger (the SDK can't be had here): its entry point.
package com.mpaas.mas.adapter.api;

import android.app.Application;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class MPLogger {
  private MPLogger() {}

  public static void init(Application application) {
    LoggerFactory.init(application);
  }
}
