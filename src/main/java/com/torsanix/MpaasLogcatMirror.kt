package com.torsanix

import android.util.Log
import com.alipay.mobile.common.logging.api.trace.TraceLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Mirrors every mPaaS trace logger call into the device's normal `logcat`, on top of (never
 * replacing) the mPaaS SDK's own trace-log route.
 *
 * It swaps in a dynamic [Proxy] over the `TraceLogger` interface that forwards each call to the
 * original logger and additionally prints the message as `[LEVEL] [tag] message` through
 * `android.util.Log`.
 */
object MpaasLogcatMirror {
  private const val TAG = "TorsaNix"

  /**
   * Volatile so the unlocked fast-path check sees a true written by another thread.
   */
  @Volatile
  private var installed = false

  /**
   * Wraps the mPaaS SDK trace logger so its client logs are also written to logcat.
   * Idempotent and best-effort: returns `true` when the trace logger is mirrored or the mirror is
   * already installed, and `false` when the SDK trace logger cannot be read or replaced. Never
   * throws.
   */
  fun install(): Boolean {
    // Fast path: mirror already installed, report success immediately.
    if (installed) return true

    synchronized(this) {
      // Another thread might have installed it while we were waiting for the lock.
      if (installed) return true

      try {
        val loggerFactoryClass = Class.forName("com.alipay.mobile.common.logging.api.LoggerFactory")
        val original = loggerFactoryClass.getMethod("getTraceLogger").invoke(null)
        if (original == null) {
          Log.w(TAG, "MpaasLogcatMirror: LoggerFactory.getTraceLogger() returned null — SDK logcat mirroring disabled.")
          return false
        }
        // Already mirroring: the current logger is a Proxy carrying our TraceLogHandler.
        if (original is Proxy && Proxy.getInvocationHandler(original) is TraceLogHandler) {
          installed = true
          return true
        }

        val traceLoggerClass = TraceLogger::class.java
        val mirrored =
          Proxy.newProxyInstance(
            traceLoggerClass.classLoader,
            arrayOf(traceLoggerClass),
            TraceLogHandler(original),
          )
        // If this throws, installed stays false, so a later install() retries.
        loggerFactoryClass.getMethod("setTraceLogger", traceLoggerClass).invoke(null, mirrored)
        installed = true
        Log.i(TAG, "MpaasLogcatMirror: mPaaS SDK trace logger mirrored into logcat (original=${original.javaClass.name}).")
        return true
      } catch (error: Throwable) {
        Log.e(TAG, "MpaasLogcatMirror: failed to mirror the mPaaS SDK trace logger into logcat.", error)
        return false
      }
    }
  }

  /** Prints every logger call to logcat as `[LEVEL] [tag] msg`, then forwards it to [original]. */
  private class TraceLogHandler(private val original: Any) : InvocationHandler {
    @Throws(Throwable::class)
    override fun invoke(
      proxy: Any,
      method: Method,
      args: Array<out Any?>?,
    ): Any? {
      // Object methods are answered here, so they are neither printed nor forwarded. equals
      // compares identity with the proxy.
      when (method.name) {
        "toString" -> return "MpaasLogcatMirror(${original.javaClass.name})"
        "hashCode" -> return System.identityHashCode(proxy)
        "equals" -> return proxy === args?.firstOrNull()
      }

      // First, write the log to standard Logcat regardless of where SDK routes it
      printToLogcat(method.name, args)

      // Then forward the call to the original mPaaS logger
      return try {
        // A failure in the original logger is logged here instead of reaching the SDK caller.
        method.invoke(original, *(args ?: emptyArray()))
      } catch (error: Throwable) {
        Log.e(TAG, "MpaasLogcatMirror: original TraceLogger.${method.name}() failed.", error)
        null
      }
    }

    /**
     * Prints a call as `[LEVEL] [tag] message`, where the level is the method name, the first
     * argument the tag and a trailing Throwable is attached to the log entry.
     */
    private fun printToLogcat(
      level: String,
      args: Array<out Any?>?,
    ) {
      val tag = args?.firstOrNull()?.toString().orEmpty()
      // Only a Throwable in the last position is attached. One elsewhere is still left out of the
      // message. Example: error("Net", "timeout", e) logs "[ERROR] [Net] timeout" with e.
      val throwable = args?.lastOrNull() as? Throwable

      val message =
        (args ?: arrayOf<Any?>())
          .drop(1) // drop the tag argument
          .filter { it !is Throwable } // drop throwables from the message, handle them separately
          .joinToString(" ") { it?.toString() ?: "null" }

      val levelUpper = level.uppercase(Locale.ROOT)
      val finalMsg = "[$levelUpper] [$tag] $message"

      // Any other method name is printed with Log.i.
      when (level) {
        "warn" -> if (throwable != null) Log.w(TAG, finalMsg, throwable) else Log.w(TAG, finalMsg)
        "error" -> if (throwable != null) Log.e(TAG, finalMsg, throwable) else Log.e(TAG, finalMsg)
        else -> Log.i(TAG, finalMsg)
      }
    }
  }
}
