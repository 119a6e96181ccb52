// Stand-in for Facebook's FLog: the framework's log; the app sets its minimum level.
package com.facebook.common.logging;

public final class FLog {
  public static final int VERBOSE = android.util.Log.VERBOSE;

  private static int minimumLoggingLevel = android.util.Log.WARN;

  private FLog() {}

  /**
   * The level is only stored in this stub, and nothing reads it. Facebook's FLog passes it to its
   * logging delegate, which drops log calls below it.
   */
  public static void setMinimumLoggingLevel(int level) {
    minimumLoggingLevel = level;
  }
}
