/*
 * Adapts the APM Logger interface to LogSink: each of the five levels, with or without a
 * throwable, goes to this instance's sink. The level lives on LogSink and the fixed flag lives in
 * the companion, so every ApmLogger shares both. Once setLogLevel has run, setDebugEnabled on any
 * instance leaves the level alone until setLevelFixed(false) is called.
 */
package com.aliyun.emas.apm

import android.text.TextUtils
import android.util.Log

import com.aliyun.emas.apm.logger.Logger

/**
 * Each instance delegates to a LogSink built from its tag.
 */
class ApmLogger(private val tag: String) : Logger {
  companion object {
    /**
     * Starts false, so setDebugEnabled works until a level is fixed.
     */
    private var isLevelFixed = false
    
    /**
     * Fixes the level and sets isLevelFixed, so later setDebugEnabled() calls leave it unchanged.
     */
    fun setLogLevel(level: Int) {
      LogSink.setLevel(level)
      setLevelFixed(true)
    }
    
    /**
     * Passing false lets setDebugEnabled() change the level again.
     */
    fun setLevelFixed(isFixed: Boolean) {
      isLevelFixed = isFixed
    }
  }
  
  /**
   * Built once per instance from the full, chained tag.
   */
  private val sink: LogSink = LogSink(tag)
  
  // Sets the level VERBOSE or INFO unless a level was fixed through the companion
  fun setDebugEnabled(isDebugEnabled: Boolean) {
    if (isLevelFixed) return
    
    // true selects Log.VERBOSE and false selects Log.INFO.
    val logLevel = if (isDebugEnabled) 
      Log.VERBOSE 
    else 
      Log.INFO
    LogSink.setLevel(logLevel)
  }
  
  override fun d(msg: String) {
    sink.debug(msg)
  }
  
  override fun e(msg: String) {
    sink.error(msg)
  }
  
  override fun getLogger(tag: String): Logger {
    // An empty tag returns this logger. Otherwise tags chain, so "Auth" plus "Web" gives
    // "Auth-Web".
    return if (TextUtils.isEmpty(tag)) {
      this
    } else {
      // Each call makes a new logger, and chaining once more gives, for example, "Auth-Web-Pay".
      ApmLogger("${this.tag}-$tag")
    }
  }
  
  override fun i(msg: String) {
    sink.info(msg)
  }
  
  override fun v(msg: String) {
    sink.verbose(msg)
  }
  
  override fun w(msg: String) {
    sink.warn(msg)
  }
  
  override fun d(msg: String, e: Throwable) {
    sink.debug(msg, e)
  }
  
  override fun e(msg: String, e: Throwable) {
    sink.error(msg, e)
  }
  
  override fun i(msg: String, e: Throwable) {
    sink.info(msg, e)
  }
  
  override fun v(msg: String, e: Throwable) {
    sink.verbose(msg, e)
  }
  
  override fun w(msg: String, e: Throwable) {
    sink.warn(msg, e)
  }
}
