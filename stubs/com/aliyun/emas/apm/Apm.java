// Stand-in for the EMAS APM SDK's entry point (the SDK can't be had here): started once by the app.
package com.aliyun.emas.apm;

import android.app.Application;

public final class Apm {
  private static Application application;

  private Apm() {}

  public static synchronized void start(Application app) {
    if (application == null) {
      application = app;
    }
  }

  public static synchronized boolean isStarted() {
    return application != null;
  }
}
