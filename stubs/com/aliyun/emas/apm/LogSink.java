// Stand-in for EMAS APM's log sink behind ApmLogger: writes to android.util.Log under its tag the
// lines at or above the SDK-wide level (android.util.Log priorities).
package com.aliyun.emas.apm;

import android.util.Log;

public final class LogSink {
  private static volatile int level = Log.INFO;

  private final String tag;

  public LogSink(String tag) {
    this.tag = tag;
  }

  /** Sets the lowest priority that is written. */
  public static void setLevel(int logLevel) {
    level = logLevel;
  }

  public void debug(String msg) {
    write(Log.DEBUG, msg, null);
  }

  public void debug(String msg, Throwable e) {
    write(Log.DEBUG, msg, e);
  }

  public void error(String msg) {
    write(Log.ERROR, msg, null);
  }

  public void error(String msg, Throwable e) {
    write(Log.ERROR, msg, e);
  }

  public void info(String msg) {
    write(Log.INFO, msg, null);
  }

  public void info(String msg, Throwable e) {
    write(Log.INFO, msg, e);
  }

  public void verbose(String msg) {
    write(Log.VERBOSE, msg, null);
  }

  public void verbose(String msg, Throwable e) {
    write(Log.VERBOSE, msg, e);
  }

  public void warn(String msg) {
    write(Log.WARN, msg, null);
  }

  public void warn(String msg, Throwable e) {
    write(Log.WARN, msg, e);
  }

  private void write(int priority, String msg, Throwable e) {
    if (priority < level) {
      return;
    }
    Log.println(priority, tag, e == null ? msg : msg + '\n' + Log.getStackTraceString(e));
  }
}
