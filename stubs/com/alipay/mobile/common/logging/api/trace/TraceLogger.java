// Stand-in for mPaaS logging's TraceLogger (the SDK can't be had here): the SDK's client log.
package com.alipay.mobile.common.logging.api.trace;

public interface TraceLogger {
  void info(String tag, String msg);

  void warn(String tag, String msg);

  void error(String tag, Throwable tr);
}
