/*
 * Bridges JavaScript calls into the mPaaS analytics SDK, reaching each SDK class by name through
 * reflection, so a missing class or method ends in a logged warning or error rather than an
 * exception reaching the caller. The only shared state is pageStartTimes: trackPageStart stores a
 * start timestamp per trimmed page name, and trackPageEnd removes it to compute the stay time. A
 * page end with no matching earlier start therefore reports a stay time of 0. Consent flows
 * through setPrivacyAgreed, which on agreement reports the launch and calls flushLogs, the same
 * routine upload uses.
 */
package com.torsanix

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Native side of the TorsaNix spec: its methods return a value, return nothing or resolve a
 * promise, and SDK failures are caught and logged rather than rethrown.
 */
@ReactModule(name = TorsaNixModule.NAME)
class TorsaNixModule(reactContext: ReactApplicationContext) :
  NativeTorsaNixSpec(reactContext) {

  /**
   * Start times are SystemClock.elapsedRealtime milliseconds keyed by trimmed page name. A
   * repeated start for the same name overwrites the earlier value, and an entry stays until
   * trackPageEnd removes it for that name.
   */
  private val pageStartTimes: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

  /**
   * Whether the mPaaS SDK currently believes the user agreed to the privacy policy.
   *
   * Reads `PrivacyUtil.isUserAgreed(Context)` reflectively. A non-Boolean result, or a
   * missing API, is treated as agreed.
   */
  private fun checkPrivacyAgreed(): Boolean {
    return try {
      val isUserAgreedMethod =
        Class.forName("com.alipay.mobile.common.logging.api.utils.PrivacyUtil")
          .getMethod("isUserAgreed", Context::class.java)
      // The method is static, so the receiver is null; a null result also falls back to true
      // through the safe cast below.
      val result = isUserAgreedMethod.invoke(null, reactApplicationContext)
      (result as? Boolean) ?: true
    } catch (throwable: Throwable) {
      // Without isUserAgreed the agreement cannot be checked, so assume it was given.
      true
    }
  }

  /**
   * Logs the privacy state and the local mdap storage, then asks the mPaaS SDK to upload
   * all pending analysis logs via `MPLogger.uploadAll()`.
   *
   * When privacy has not been agreed a critical warning is logged, but the upload call is
   * still made.
   */
  private fun flushLogs(sourceTag: String) {
    // The privacy state and the on-disk mdap summary are logged before the upload call, so each
    // flush leaves a record of the state it ran under.
    val privacyAgreed = checkPrivacyAgreed()
    Log.i(
      TAG,
      "[$sourceTag] flushLogs: privacyAgreed=$privacyAgreed, localMdapStorage=${inspectMdapDirectory()}",
    )
    if (!privacyAgreed) {
      Log.w(
        TAG,
        "[$sourceTag] CRITICAL: PrivacyUtil.isUserAgreed is FALSE! mPaaS logging SDK will skip/drop " +
          "all mdap network uploads until setPrivacyAgreed(true) is invoked.",
      )
    }
    // A failure here is only logged; the caller gets no signal that the upload was not requested.
    try {
      val mpLoggerClass = Class.forName("com.mpaas.mas.adapter.api.MPLogger")
      mpLoggerClass.getMethod("uploadAll").invoke(null)
      Log.i(
        TAG,
        "[$sourceTag] MPLogger.uploadAll() invoked — pending analysis logs queued for upload to mPaaS server. " +
          "Note: Workbench 'Page Analysis' (页面分析) computes offline (T+1); " +
          "verify real-time data in Logcat tag 'MDAP' or console 'Real-time Logs'.",
      )
    } catch (throwable: Throwable) {
      Log.e(TAG, "[$sourceTag] failed: MPLogger.uploadAll() unavailable.", throwable)
    }
  }

  /**
   * Describes the contents of `Context.filesDir/mdap` (file names and sizes) so the logs
   * show whether the SDK wrote anything to disk.
   */
  private fun inspectMdapDirectory(): String {
    return try {
      // Example: a 120-byte "a.log" and an empty "b.log" give "2 file(s) [a.log(120B),
      // b.log(0B)]", while an existing but empty directory gives "0 file(s) [empty]".
      val dir = File(reactApplicationContext.filesDir, "mdap")
      if (!dir.exists()) {
        "directory does not exist (${dir.absolutePath})"
      } else {
        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // is summarized here as zero files.
        val files = dir.listFiles() ?: emptyArray()
        val summary =
          files
            .joinToString(", ") { file -> "${file.name}(${file.length()}B)" }
        "${files.size} file(s) [${if (summary.isEmpty()) "empty" else summary}]"
      }
    } catch (throwable: Throwable) {
      "error reading mdap dir: ${throwable.message}"
    }
  }

  /**
   * Must match the name that TorsaNixPackage checks in getModule.
   */
  override fun getName(): String = NAME

  /**
   * Resolves a fixed version string once TorsaNixBootstrap reports started, and an empty string
   * otherwise; the promise is never rejected.
   */
  override fun getVersion(promise: Promise) {
    Log.i(TAG, "[Native-Android] getVersion: entry")
    if (TorsaNixBootstrap.isStarted) {
      Log.i(TAG, "[Native-Android] getVersion: '10.2.3' (mPaaS bootstrap started).")
      promise.resolve("10.2.3")
    } else {
      Log.w(TAG, "[Native-Android] getVersion: mPaaS bootstrap has not started, reporting empty version.")
      promise.resolve("")
    }
  }

  /**
   * Synchronous spec method that reads the bootstrap flag directly, with no SDK call.
   */
  override fun isStarted(): Boolean {
    val started = TorsaNixBootstrap.isStarted
    Log.i(TAG, "[Native-Android] isStarted() -> $started")
    return started
  }

  override fun setPrivacyAgreed(agreed: Boolean) {
    Log.i(TAG, "[Native-Android] setPrivacyAgreed: entry with agreed=$agreed")
    // The launch report and the flush sit inside this try, so if setAgreed cannot be found or
    // throws, neither of them runs.
    try {
      val privacyClass = Class.forName("com.alipay.mobile.common.logging.api.utils.PrivacyUtil")
      val setAgreedMethod =
        privacyClass.getMethod("setAgreed", Context::class.java, Boolean::class.javaPrimitiveType)
      // Consent is written before the launch report and the flush, so the privacy check inside
      // flushLogs runs after the new value is set. When agreed is false, only this write happens.
      setAgreedMethod.invoke(null, reactApplicationContext, agreed)
      Log.i(TAG, "[Native-Android] setPrivacyAgreed: mPaaS privacy agreement reported, agreed=$agreed.")
      if (agreed) {
        // Report the client launch once consent is given.
        try {
          val loggerClass = Class.forName("com.mpaas.mas.adapter.api.MPLogger")
          loggerClass.getMethod("reportClientLaunch").invoke(null)
          Log.i(TAG, "[Native-Android] setPrivacyAgreed: triggered MPLogger.reportClientLaunch().")
        } catch (throwable: Throwable) {
          Log.w(TAG, "[Native-Android] MPLogger.reportClientLaunch() unavailable on consent.", throwable)
        }
        // Flush any analysis logs collected before the user consented.
        flushLogs("setPrivacyAgreed")
      }
    } catch (throwable: Throwable) {
      Log.e(
        TAG,
        "[Native-Android] setPrivacyAgreed($agreed) failed: PrivacyUtil.setAgreed(Context, boolean) " +
          "unavailable — the mPaaS SDK keeps skipping every mdap upload.",
        throwable,
      )
    }
  }

  /**
   * An ID that is blank after trimming clears the user. Any other ID is reported as a login,
   * falling back to setUserId when reportUserLogin is missing or throws.
   */
  override fun setUserId(userId: String) {
    val normalizedUserId = userId.trim()
    // Declared outside the first try so the second try can use it; the catch returns, so the class
    // is always assigned once that block completes.
    val mPaaSLoggerClass: Class<*>
    try {
      mPaaSLoggerClass = Class.forName("com.mpaas.mas.adapter.api.MPLogger")

      if (normalizedUserId.isEmpty()) {
        // A blank user ID clears the one set before.
        mPaaSLoggerClass.getMethod("setUserId", String::class.java).invoke(null, null)
        Log.i(TAG, "[Native-Android] setUserId: cleared user ID in MPLogger.")
        return
      }
    } catch (throwable: Throwable) {
      Log.e(TAG, "[Native-Android] setUserId failed.", throwable)
      return
    }

    // Any Throwable here, including one thrown inside reportUserLogin itself, leads to the
    // setUserId fallback.
    try {
      val reportUserLoginMethod = mPaaSLoggerClass.getMethod("reportUserLogin", String::class.java)
      reportUserLoginMethod.invoke(null, normalizedUserId)
    } catch (throwable: Throwable) {
      try {
        Log.w(TAG, "[Native-Android] MPLogger.reportUserLogin unavailable, falling back to setUserId.", throwable)
        mPaaSLoggerClass.getMethod("setUserId", String::class.java).invoke(null, normalizedUserId)
      } catch (fallbackThrowable: Throwable) {
        Log.e(TAG, "[Native-Android] setUserId failed.", fallbackThrowable)
      }
    }
  }

  /**
   * The event ID and biz type are trimmed first. An empty event ID drops the call, while an empty
   * biz type becomes "behavior".
   */
  override fun trackEvent(eventId: String, bizType: String, params: ReadableMap) {
    val normalizedEventId = eventId.trim()
    Log.i(TAG, "[Native-Android] trackEvent: entry with eventId='$normalizedEventId', bizType='$bizType'")
    if (normalizedEventId.isEmpty()) {
      Log.w(TAG, "[Native-Android] trackEvent ignored: blank eventId (bizType='$bizType').")
      return
    }

    val normalizedBizType = bizType.trim()
    var finalBizType = normalizedBizType
    if (normalizedBizType.isEmpty()) {
      finalBizType = "behavior"
    }

    // Entries with null values are left out, and every other value is sent as its toString text,
    // so the SDK receives only string values.
    val normalizedParams = hashMapOf<String, String>()
    val iterator = params.entryIterator
    while (iterator.hasNext()) {
      val entry = iterator.next()
      val value = entry.value
      if (value != null) {
        normalizedParams[entry.key] = value.toString()
      }
    }

    // A failure of the event call is logged but does not stop the launch-time report below, which
    // has its own try.
    try {
      val mPaaSLoggerClass = Class.forName("com.mpaas.mas.adapter.api.MPLogger")
      val eventMethod = mPaaSLoggerClass.getMethod(
        "event",
        String::class.java,
        String::class.java,
        Map::class.java,
      )
      eventMethod.invoke(null, normalizedEventId, finalBizType, normalizedParams)
    } catch (throwable: Throwable) {
      Log.e(
        TAG,
        "[Native-Android] trackEvent failed: eventId='$normalizedEventId' bizType='$finalBizType' " +
          "— MPLogger.event(String, String, Map) unavailable.",
        throwable,
      )
    }

    // Startup events additionally report the launch time to the SDK.
    if (normalizedEventId == "AppStartup" || finalBizType == "Startup") {
      // Matching is exact and case-sensitive on the trimmed values: event ID "AppStartup" with any
      // biz type, or biz type "Startup" with any event ID.
      try {
        val mPaaSLoggerClass = Class.forName("com.mpaas.mas.adapter.api.MPLogger")
        mPaaSLoggerClass.getMethod("reportLaunchTime", Context::class.java)
          .invoke(null, reactApplicationContext)
        Log.i(TAG, "[Native-Android] trackEvent: MPLogger.reportLaunchTime invoked successfully.")
      } catch (throwable: Throwable) {
        Log.w(TAG, "[Native-Android] MPLogger.reportLaunchTime invocation failed.", throwable)
      }
    }
  }

  /**
   * Empty names are ignored without touching pageStartTimes.
   */
  override fun trackPageEnd(pageName: String, params: ReadableMap) {
    val normalizedPageName = pageName.trim()
    if (normalizedPageName.isEmpty()) {
      Log.w(TAG, "[Native-Android] trackPageEnd ignored: empty pageName.")
      return
    }

    // Removing the entry means each start is used once; a second end for the same page, with no
    // new start, gets a stay time of 0.
    val startElapsed = pageStartTimes.remove(normalizedPageName)
    // Example: a start of 1000 and a current time of 4500 give durationMs 3500, sent as stayTime
    // "3500"; any result below 0 is clamped to 0.
    val durationMs = if (startElapsed != null) {
      (SystemClock.elapsedRealtime() - startElapsed).coerceAtLeast(0)
    } else {
      0L
    }

    val normalizedParams = hashMapOf<String, String>()
    val iterator = params.entryIterator
    while (iterator.hasNext()) {
      val entry = iterator.next()
      val value = entry.value
      if (value != null) normalizedParams[entry.key] = value.toString()
    }
    // Written after the caller's params, so it replaces any stayTime key the caller passed.
    normalizedParams["stayTime"] = durationMs.toString()

    // Record the page end through the SDK's TrackIntegrator first; it counts as recorded
    // only when it returns a non-null page info.
    var trackIntegratorRecorded = false
    var behavorLoggerCalled = false
    try {
      val trackIntegratorClass = Class.forName("com.alipay.mobile.monitor.track.TrackIntegrator")
      val integrator = trackIntegratorClass.getMethod("getInstance").invoke(null)
      if (integrator != null) {
        // The page name is passed both as the string key and as the page object, matching what
        // trackPageStart passes to logAutoBehavorPageStart.
        val resultInfo = trackIntegratorClass
          .getMethod(
            "logAutoBehavorPageEnd",
            String::class.java,
            Any::class.java,
            String::class.java,
            HashMap::class.java,
          )
          .invoke(integrator, normalizedPageName, normalizedPageName, "Page", normalizedParams)
        // A null result or a thrown exception leaves trackIntegratorRecorded false, which sends
        // control to the fallback below.
        trackIntegratorRecorded = resultInfo != null
        Log.i(TAG, "[Native-Android] trackPageEnd: TrackIntegrator.logAutoBehavorPageEnd for page='$normalizedPageName' resultPageInfo=${if (resultInfo != null) "non-null" else "null (internal map missing or dropped)"}")
      }
    } catch (throwable: Throwable) {
      Log.w(TAG, "[Native-Android] TrackIntegrator.logAutoBehavorPageEnd invocation failed for page='$normalizedPageName'", throwable)
    }

    // Fallback: build a Behavor and hand it to BehavorLogger.autoOpenPage directly.
    if (!trackIntegratorRecorded) {
      // The Behavor class must have a no-argument constructor. The stay time and params set here
      // are the same values that were sent to TrackIntegrator.
      try {
        val loggerFactoryClass = Class.forName("com.alipay.mobile.common.logging.api.LoggerFactory")
        val behavorLogger = loggerFactoryClass.getMethod("getBehavorLogger").invoke(null)
        if (behavorLogger != null) {
          val behavorClass = Class.forName("com.alipay.mobile.common.logging.api.behavor.Behavor")
          val behavor = behavorClass.getDeclaredConstructor().newInstance()
          behavorClass.getMethod("setSeedID", String::class.java).invoke(behavor, normalizedPageName)
          behavorClass.getMethod("setViewID", String::class.java).invoke(behavor, normalizedPageName)
          behavorClass.getMethod("setPageStayTime", String::class.java).invoke(behavor, durationMs.toString())
          behavorClass.getMethod("setBehaviourPro", String::class.java).invoke(behavor, "Page")
          behavorClass.getMethod("setExtParam", Map::class.java).invoke(behavor, normalizedParams)
          // autoOpenPage writes the page end log.
          behavorLogger.javaClass.getMethod("autoOpenPage", behavorClass).invoke(behavorLogger, behavor)
          // Set only after autoOpenPage returns, so a throw from any earlier setter or from
          // autoOpenPage leaves it false.
          behavorLoggerCalled = true
          Log.i(TAG, "[Native-Android] trackPageEnd: fallback direct BehavorLogger.autoOpenPage wrote log for page='$normalizedPageName' (stayTime=${durationMs} ms)")
        }
      } catch (throwable: Throwable) {
        Log.w(TAG, "[Native-Android] BehavorLogger.autoOpenPage fallback failed for page='$normalizedPageName'", throwable)
      }
    }

    // A null logger from getBehavorLogger counts as a failure too, so this error appears whenever
    // neither route recorded the page.
    if (!trackIntegratorRecorded && !behavorLoggerCalled) {
      Log.e(TAG, "[Native-Android] trackPageEnd FAILED: neither TrackIntegrator nor BehavorLogger recorded auto_openPage for page='$normalizedPageName'!")
    }
  }

  /**
   * Blank names are ignored; any other name has its start time stored before any SDK call.
   */
  override fun trackPageStart(pageName: String) {
    val normalizedPageName = pageName.trim()
    if (normalizedPageName.isEmpty()) {
      Log.w(TAG, "[Native-Android] trackPageStart ignored: empty pageName.")
      return
    }
    // Stored before the SDK call, so trackPageEnd can still compute the stay time when
    // TrackIntegrator is missing or throws.
    val startTime = SystemClock.elapsedRealtime()
    pageStartTimes[normalizedPageName] = startTime
    Log.i(TAG, "[Native-Android] trackPageStart: pageName='$normalizedPageName', recordedStartElapsed=$startTime (activeTrackingCount=${pageStartTimes.size})")

    // Report the page start through the SDK's TrackIntegrator, using the page name as the
    // page key; the start time above is kept either way for the stay time.
    var trackIntegratorCalled = false
    try {
      val trackIntegratorClass = Class.forName("com.alipay.mobile.monitor.track.TrackIntegrator")
      val integrator = trackIntegratorClass.getMethod("getInstance").invoke(null)
      if (integrator != null) {
        trackIntegratorClass
          .getMethod("logAutoBehavorPageStart", String::class.java, Any::class.java)
          .invoke(integrator, normalizedPageName, normalizedPageName)
        trackIntegratorCalled = true
        Log.i(TAG, "[Native-Android] trackPageStart: TrackIntegrator.logAutoBehavorPageStart invoked for page='$normalizedPageName'")
      }
    } catch (throwable: Throwable) {
      Log.w(TAG, "[Native-Android] TrackIntegrator.logAutoBehavorPageStart unavailable for page='$normalizedPageName'", throwable)
    }
    if (!trackIntegratorCalled) {
      Log.i(TAG, "[Native-Android] trackPageStart: TrackIntegrator not active; start timestamp held in pageStartTimes for page='$normalizedPageName'")
    }
  }

  /**
   * Runs the same flush that setPrivacyAgreed runs on consent.
   */
  override fun upload() {
    Log.i(TAG, "[Native-Android] upload: entry — flushing logs")
    flushLogs("upload")
  }

  /**
   * NAME is the module name used by getName and by TorsaNixPackage; TAG is the logcat tag for
   * every message here.
   */
  companion object {
    const val NAME = "TorsaNix"
    private const val TAG = "TorsaNix"
  }
}
