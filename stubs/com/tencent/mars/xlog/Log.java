// Stand-in for Tencent Mars xlog's Log: the logging front that hands each call to the LogImp set on it
// (Xlog, backed by the native libmarsxlog). The app calls it only once that library has loaded.
package com.tencent.mars.xlog;

public class Log {
  public interface LogImp {
    void log(int level, String tag, String msg);

    void appenderFlush(boolean isSync);

    void appenderClose();

    void setConsoleLogOpen(boolean isOpen);
  }

  /**
   * With no LogImp set, every call here is dropped, while Mars xlog's Log starts with a default
   * LogImp that writes to android.util.Log.
   */
  private static volatile LogImp logImp;

  public static void setLogImp(LogImp imp) {
    logImp = imp;
  }

  public static void setConsoleLogOpen(boolean isOpen) {
    LogImp imp = logImp;
    if (imp != null) imp.setConsoleLogOpen(isOpen);
  }

  public static void appenderFlush() {
    appenderFlushSync(false);
  }

  public static void appenderFlushSync(boolean isSync) {
    LogImp imp = logImp;
    if (imp != null) imp.appenderFlush(isSync);
  }

  public static void appenderClose() {
    LogImp imp = logImp;
    if (imp != null) imp.appenderClose();
  }

  public static void v(String tag, String msg) { log(0, tag, msg); }

  public static void d(String tag, String msg) { log(1, tag, msg); }

  public static void i(String tag, String msg) { log(2, tag, msg); }

  public static void w(String tag, String msg) { log(3, tag, msg); }

  public static void e(String tag, String msg) { log(4, tag, msg); }

  public static void f(String tag, String msg) { log(5, tag, msg); }

  private static void log(int level, String tag, String msg) {
    LogImp imp = logImp;
    if (imp != null) imp.log(level, tag, msg);
  }
}
