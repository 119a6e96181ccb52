// Stand-in for Facebook's FLog: the framework's log, writing through android.util.Log from its
// minimum level up.
package com.facebook.common.logging;

public final class FLog {
  public static final int VERBOSE = android.util.Log.VERBOSE;

  private static int minimumLoggingLevel = android.util.Log.WARN;

  private FLog() {}

  public static void setMinimumLoggingLevel(int level) {
    minimumLoggingLevel = level;
  }

  public static boolean isLoggable(int level) {
    return level >= minimumLoggingLevel;
  }
}
