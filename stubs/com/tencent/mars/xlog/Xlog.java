// Stand-in for Tencent Mars xlog's Xlog: the LogImp whose methods are the JNI entry points of the
// native libmarsxlog (open, write, flush, close). Without that library, as on this machine, the app
// never calls them.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
  public static native void open(
      boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey);

  @Override
  public native void log(int level, String tag, String msg);

  @Override
  public native void appenderFlush(boolean isSync);

  @Override
  public native void appenderClose();

  @Override
  public native void setConsoleLogOpen(boolean isOpen);
}
