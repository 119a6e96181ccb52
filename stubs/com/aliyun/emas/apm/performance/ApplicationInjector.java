// Stand-in for EMAS APM's ApplicationInjector: the hooks the application calls around its
// construction, attachBaseContext and onCreate; it measures the launch from the first to the last.
package com.aliyun.emas.apm.performance;

import android.os.SystemClock;
import android.util.Log;

public final class ApplicationInjector {
  private static long constructorStartMs;

  private ApplicationInjector() {}

  public static void constructorStart() {
    constructorStartMs = SystemClock.uptimeMillis();
  }

  public static void constructorEnd() {}

  public static void attachBaseContextStart() {}

  public static void attachBaseContextEnd() {}

  public static void onCreateStart() {}

  public static void onCreateEnd() {
    Log.i("EmasApm", "application launch took " + (SystemClock.uptimeMillis() - constructorStartMs) + " ms");
  }
}
