// Stand-in for EMAS APM's log sink behind g_2: writes to android.util.Log under its tag the lines at
// or above the SDK-wide level (android.util.Log priorities). a/b/c/d/e are debug/error/info/verbose/warn.
package com.aliyun.emas.apm;

import android.util.Log;

public final class h_2 {
  private static volatile int level = Log.INFO;

  private final String tag;

  public h_2(String tag) {
    this.tag = tag;
  }

  /** Sets the lowest priority that is written. */
  public static void b(int logLevel) {
    level = logLevel;
  }

  public void a(String msg) {
    write(Log.DEBUG, msg, null);
  }

  public void a(String msg, Throwable e) {
    write(Log.DEBUG, msg, e);
  }

  public void b(String msg) {
    write(Log.ERROR, msg, null);
  }

  public void b(String msg, Throwable e) {
    write(Log.ERROR, msg, e);
  }

  public void c(String msg) {
    write(Log.INFO, msg, null);
  }

  public void c(String msg, Throwable e) {
    write(Log.INFO, msg, e);
  }

  public void d(String msg) {
    write(Log.VERBOSE, msg, null);
  }

  public void d(String msg, Throwable e) {
    write(Log.VERBOSE, msg, e);
  }

  public void e(String msg) {
    write(Log.WARN, msg, null);
  }

  public void e(String msg, Throwable e) {
    write(Log.WARN, msg, e);
  }

  private void write(int priority, String msg, Throwable e) {
    if (priority < level) {
      return;
    }
    Log.println(priority, tag, e == null ? msg : msg + '\n' + Log.getStackTraceString(e));
  }
}
