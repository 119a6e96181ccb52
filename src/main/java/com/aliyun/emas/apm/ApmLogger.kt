package com.aliyun.emas.apm

import android.text.TextUtils

import com.aliyun.emas.apm.logger.Logger

/**
 * Each instance delegates to an h_2 built from its tag.
 */
class g_2(private val a: String) : Logger {
  companion object a_2 {
    private var d = false
    
    /**
     * Fixes the level and sets d, so later b() calls leave it unchanged.
     */
    fun a(level: Int) {
      h_2.b(level)
      a(true)
    }
    
    /**
     * Passing false lets b() change the level again.
     */
    fun a(isDisabled: Boolean) {
      d = isDisabled
    }
  }
  
  private val b: h_2 = h_2(a)
  
  // Sets the level 2 or 4 unless a level was fixed through the companion
  fun b(isDebugEnabled: Boolean) {
    if (d) return
    
    val logLevel = if (isDebugEnabled) 
      2 
    else 
      4
    h_2.b(logLevel)
  }
  
  override fun d(msg: String) {
    b.a(msg)
  }
  
  override fun e(msg: String) {
    b.b(msg)
  }
  
  override fun getLogger(tag: String): Logger {
    // An empty tag returns this logger. Otherwise tags chain, so "Auth" plus "Web" gives
    // "Auth-Web".
    return if (TextUtils.isEmpty(tag)) {
      this
    } else {
      g_2("$a-$tag")
    }
  }
  
  override fun i(msg: String) {
    b.c(msg)
  }
  
  override fun v(msg: String) {
    b.d(msg)
  }
  
  override fun w(msg: String) {
    b.e(msg)
  }
  
  override fun d(msg: String, e: Throwable) {
    b.a(msg, e)
  }
  
  override fun e(msg: String, e: Throwable) {
    b.b(msg, e)
  }
  
  override fun i(msg: String, e: Throwable) {
    b.c(msg, e)
  }
  
  override fun v(msg: String, e: Throwable) {
    b.d(msg, e)
  }
  
  override fun w(msg: String, e: Throwable) {
    b.e(msg, e)
  }
}
