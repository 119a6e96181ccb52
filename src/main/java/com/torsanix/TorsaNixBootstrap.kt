/*
 * Starts mPaaS Mobile Analysis logging for the app process, guarded by a process-wide started flag
 * so that only the first successful start() does the work. start() looks up MPLogger and tries up
 * to four init or bind entry points in a fixed order, stopping at the first that succeeds. After
 * that it marks the flag, installs MpaasLogcatMirror and calls optional MPLogger features. It then
 * logs the reported channelId and reports whether the app carries a manifest app id or a config
 * asset.
 */
package com.torsanix

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.alipay.mobile.common.logging.LoggerFactoryBinder
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.mpaas.mas.adapter.api.MPLogger

/**
 * Initializes mPaaS Mobile Analysis (MPLogger) once per process, trying the
 * available init/bind entry points reflectively and then enabling automatic
 * logging and launch reporting.
 */
object TorsaNixBootstrap {
  /**
   * Shared log tag for every message from this object, so the whole startup sequence can be
   * filtered in logcat together.
   */
  private const val TAG = "TorsaNix"

  // @Volatile so a start() on another thread sees a true set by an earlier call; it does not
  // stop two concurrent first calls from both initializing.
  @Volatile
  private var started: Boolean = false

  /**
   * True only after one of the init or bind calls has succeeded. It stays true even if the later
   * optional features or the config check fail.
   */
  @JvmStatic
  val isStarted: Boolean
    get() = started

  /**
   * Whether the app carries the mPaaS app config. Accepts EITHER:
   *   - a non-blank AndroidManifest <meta-data android:name="mobilegw.appid"/>, or
   *   - a readable assets/mpaas.properties.
   *
   * Without either, events are recorded locally but uploaded as `UnknownAppId`.
   */
  private fun hasRuntimeConfig(application: Application): Boolean {
    return try {
      // A package name that cannot be resolved throws here, and the catch below turns that into
      // false.
      val appInfo = application.packageManager.getApplicationInfo(
        application.packageName,
        PackageManager.GET_META_DATA
      )
      // If the key or the bundle is missing, the chain yields null, and null == false is false. A
      // value of "   " is blank, which also gives false, while a numeric 12345 becomes "12345" and
      // gives true.
      @Suppress("DEPRECATION")
      val metaDataHit = appInfo.metaData?.get("mobilegw.appid")
        ?.toString()
        ?.isNullOrBlank() == false

      if (metaDataHit) {
        true
      } else {
        // Throws when the asset is absent, which is reported below.
        application.assets.open("mpaas.properties").close()
        true
      }
    } catch (e: Throwable) {
      // Any failure, including a missing asset, is logged once with its cause and reported as "no
      // config". It is never rethrown.
      Log.w(
        TAG,
        "hasRuntimeConfig(): neither <meta-data android:name=\"mobilegw.appid\"> " +
          "nor assets/mpaas.properties is readable (package=" +
          application.packageName + ").",
        e
      )
      false
    }
  }

  @JvmStatic
  fun start(application: Application) {
    // Returns at once on every call after a successful start, so callers may invoke start() more
    // than once.
    if (started) {
      Log.i(TAG, "start(): already initialized, skipping.")
      return
    }

    try {
      // Touching the class literal is what loads MPLogger, so a missing library surfaces here as
      // NoClassDefFoundError.
      val mpLoggerClass: Class<*>? = try {
        MPLogger::class.java
      } catch (e: NoClassDefFoundError) {
        Log.w(TAG, "start(): com.mpaas.mas.adapter.api.MPLogger is not on the classpath.", e)
        null
      }

      if (mpLoggerClass == null) {
        Log.e(
          TAG,
          "start(): mPaaS Mobile Analysis NOT initialized. Ensure the mPaaS baseline " +
            "and 'com.mpaas.android:logging' are on the runtime classpath."
        )
        return
      }

      // Set by whichever entry point succeeds first. Each later branch runs only while this is
      // still false.
      var initialized = false

      // Prefer MPLogger.init(Application) reflectively.
      try {
        val initMethod = mpLoggerClass.getMethod("init", Application::class.java)
        // The receiver is null because the method is static. An exception thrown inside init is
        // not a NoSuchMethodException, so it reaches the outer catch and ends start() with started
        // still false.
        initMethod.invoke(null, application)
        initialized = true
        Log.i(TAG, "start(): MPLogger.init(Application) succeeded.")
      } catch (e: NoSuchMethodException) {
        Log.w(TAG, "start(): MPLogger.init(Application) not found, trying MPLogger.init(Context).", e)
      }

      if (!initialized) {
        try {
          val initContextMethod = mpLoggerClass.getMethod("init", Context::class.java)
          initContextMethod.invoke(null, application)
          initialized = true
          Log.i(TAG, "start(): MPLogger.init(Context) succeeded.")
        } catch (e: NoSuchMethodException) {
          Log.w(TAG, "start(): MPLogger.init(Context) not found, falling back to LoggerFactory.", e)
        }
      }

      // Fallback: init/bind via LoggerFactory / LoggerFactoryBinder.
      if (!initialized) {
        try {
          // Unlike the MPLogger attempts, this catches any Throwable, so a failure inside init
          // also falls through to the binder.
          LoggerFactory::class.java.getMethod("init", Context::class.java).invoke(null, application)
          initialized = true
          Log.i(TAG, "start(): LoggerFactory.init(Context) succeeded.")
        } catch (t: Throwable) {
          Log.w(
            TAG,
            "start(): LoggerFactory.init(Context) failed, trying LoggerFactoryBinder.bind(Context).",
            t
          )
          try {
            LoggerFactoryBinder::class.java.getMethod("bind", Context::class.java).invoke(null, application)
            initialized = true
            Log.i(TAG, "start(): LoggerFactoryBinder.bind(Context) succeeded.")
          } catch (t2: Throwable) {
            Log.e(
              TAG,
              "start(): LoggerFactoryBinder.bind(Context) failed.",
              t2
            )
          }
        }
      }

      // When all four attempts fail, started stays false, so a later start() call tries again from
      // the beginning.
      if (!initialized) {
        Log.e(
          TAG,
          "start(): failed to initialize MPLogger — no compatible init or bind method found."
        )
        return
      }

      // Set before the optional steps, so a failure in them does not cause initialization to run a
      // second time.
      started = true
      MpaasLogcatMirror.install()

      // Optional MPLogger features; each is skipped if this SDK version lacks it.
      try {
        // An absent method makes getMethod throw NoSuchMethodException, which the catch below logs
        // as unavailable.
        mpLoggerClass.getMethod("enableAutoLog")?.invoke(null)
        Log.i(TAG, "start(): MPLogger.enableAutoLog() succeeded.")
      } catch (t: Throwable) {
        Log.w(TAG, "start(): MPLogger.enableAutoLog() unavailable.", t)
      }
      try {
        mpLoggerClass.getMethod("monitorActivityLifecycle", Application::class.java)?.invoke(null, application)
        Log.i(TAG, "start(): MPLogger.monitorActivityLifecycle(Application) succeeded.")
      } catch (t: Throwable) {
        Log.w(TAG, "start(): MPLogger.monitorActivityLifecycle(Application) unavailable.", t)
      }
      try {
        mpLoggerClass.getMethod("reportClientLaunch")?.invoke(null)
        Log.i(TAG, "start(): MPLogger.reportClientLaunch() succeeded.")
      } catch (t: Throwable) {
        Log.w(TAG, "start(): MPLogger.reportClientLaunch() unavailable.", t)
      }
      try {
        mpLoggerClass.getMethod("reportLaunchTime", Context::class.java)?.invoke(null, application)
        Log.i(TAG, "start(): MPLogger.reportLaunchTime(Context) succeeded.")
      } catch (t: Throwable) {
        Log.w(TAG, "start(): MPLogger.reportLaunchTime(Context) unavailable.", t)
      }

      // Registration check: logs the channelId the logging SDK reports.
      try {
        // Reads getChannelId reflectively from whatever context object is returned. A missing
        // method on MPLogger falls back to LoggerFactory's context.
        val logCtx = mpLoggerClass.getMethod("getLogContext").invoke(null)
        val channelId = logCtx?.javaClass?.getMethod("getChannelId")?.invoke(logCtx) as? String
        Log.i(TAG, "start(): mPaaS logging channelId='" + channelId + "'.")
      } catch (t: Throwable) {
        try {
          val logCtx = LoggerFactory::class.java.getMethod("getLogContext").invoke(null)
          val channelId = logCtx?.javaClass?.getMethod("getChannelId")?.invoke(logCtx) as? String
          Log.i(TAG, "start(): mPaaS logging channelId='" + channelId + "' (via LoggerFactory).")
        } catch (t2: Throwable) {
          Log.d(TAG, "start(): mPaaS channelId query unavailable (" + t2 + ").")
        }
      }

      // Runs last and only decides which message is logged. It changes neither started nor the
      // logging already enabled.
      if (!hasRuntimeConfig(application)) {
        Log.w(
          TAG,
          "start(): mPaaS runtime config missing: AndroidManifest has no " +
            "<meta-data android:name=\"mobilegw.appid\"> and " +
            "assets/mpaas.properties is absent. Events are recorded locally " +
            "only and would be uploaded as UnknownAppId, so nothing appears " +
            "in the mPaaS console. Re-run 'expo prebuild' with a matching " +
            "mpaas/<env>/android/*.config (see plugins/withMpaas.js)."
        )
      } else {
        Log.i(TAG, "start(): mPaaS Mobile Analysis initialized successfully.")
      }
    } catch (t: Throwable) {
      // Catches anything not handled above, so start() itself never throws to its caller.
      Log.e(
        TAG,
        "start(): failed to initialize mPaaS Mobile Analysis.",
        t
      )
    }
  }
}
