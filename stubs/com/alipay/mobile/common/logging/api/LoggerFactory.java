// Stand-in for mPaaS logging's LoggerFactory (the SDK can't be had here): the logging context of
// the process, set up by init, with its trace logger, behaviour logger and log context.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;
import com.alipay.mobile.common.logging.api.trace.LogcatTraceLogger;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

public final class LoggerFactory {
  private static Context context;
  private static volatile TraceLogger traceLogger = new LogcatTraceLogger();
  private static final BehavorLogger behavorLogger = new BehavorLogger();
  private static final LogContext logContext = new LogContext();

  private LoggerFactory() {}

  /** Binds the logging to the application of ctx; a later init (a new application) rebinds it. */
  public static synchronized void init(Context ctx) {
    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
  }

  /** The application the logging is bound to, or null before init. */
  public static synchronized Context getContext() {
    return context;
  }

  public static TraceLogger getTraceLogger() {
    return traceLogger;
  }

  public static void setTraceLogger(TraceLogger logger) {
    traceLogger = logger;
  }

  public static BehavorLogger getBehavorLogger() {
    return behavorLogger;
  }

  public static LogContext getLogContext() {
    return logContext;
  }
}
