/*
 * Exercises the analytics native module through the React host. Before each test the SDK is
 * restarted for that test's application. Module calls are checked by reading the JSON lines left
 * as pending records under filesDir/mdap, one file per category, or, once consent is given, by the
 * upload endpoint's received list. The started flag is flipped by reflection to imitate an
 * unstarted SDK, and always set back afterwards.
 */
package com.torsanix

import android.os.Looper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.common.logging.api.MdapUploadEndpoint
import com.alipay.mobile.common.logging.api.utils.PrivacyUtil
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import testing.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class TorsaNixModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  private val module: TorsaNixModule
    get() = (app as ReactApplication).reactHost.getNativeModule("TorsaNix") as TorsaNixModule

  /**
   * Robolectric keeps static state from test to test while each test has a new application: start
   * the SDK on this one, as this process's MainApplication would have.
   */
  @Before
  fun startedOnThisApplication() {
    // Compares by identity: a different context means the SDK was started on an earlier test's
    // application. Clearing started first lets start() run again instead of skipping.
    if (LoggerFactory.getContext() !== app) {
      setStarted(false)
      TorsaNixBootstrap.start(app)
    }
  }

  private fun setStarted(value: Boolean) =
    ReflectionHelpers.setStaticField(TorsaNixBootstrap::class.java, "started", value)

  /** The pending records of a category in filesDir/mdap. */
  private fun records(category: String): List<JSONObject> =
    File(app.filesDir, "mdap/$category").takeIf { it.exists() }?.readLines().orEmpty().map(::JSONObject)

  private fun JSONObject.strings(key: String): Map<String, String> =
    getJSONObject(key).let { o -> o.keys().asSequence().associateWith { o.getString(it) } }

  private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }

  @Test
  fun bootstrapStartsTheSdkOnceAndMirrorsItsTraceLogIntoLogcat() {
    assertTrue(TorsaNixBootstrap.isStarted)
    assertEquals(listOf("clientLaunch", "launchTime"), records("launch").map { it.getString("type") })

    // A second start only logs and writes no new launch records, so the count stays at 2.
    TorsaNixBootstrap.start(app)
    assertTrue(logged("TorsaNix", "start(): already initialized, skipping."))
    assertEquals(2, records("launch").size)

    // The SDK's own trace log line, and its mirror in logcat.
    LoggerFactory.getTraceLogger().info("MPLogger", "hello")
    assertTrue(logged("MPLogger", "hello"))
    assertTrue(logged("TorsaNix", "[INFO] [MPLogger] hello"))
  }

  @Test
  fun versionAndStartedFollowTheBootstrap() {
    val version = RecordingPromise()
    module.getVersion(version)
    assertEquals("10.2.3", version.single)
    assertTrue(module.isStarted())

    // While started is false, getVersion resolves an empty string and isStarted reads false;
    // finally sets it back to true for later tests.
    setStarted(false)
    try {
      val none = RecordingPromise()
      module.getVersion(none)
      assertEquals("", none.single)
      assertFalse(module.isStarted())
    } finally {
      setStarted(true)
    }
  }

  @Test
  fun eventsAreRecordedWithFlatParamsAndStartupEventsReportTheLaunchTime() {
    // Ids and biz types are trimmed. A blank biz type falls back to behavior and a blank id drops
    // the event. Null params are left out, and numbers are kept as text, so 3.0 becomes "3.0".
    module.trackEvent(" AppStartup ", " ", JavaOnlyMap.of("count", 3.0, "gone", null, "from", "push"))
    module.trackEvent("  ", "Startup", JavaOnlyMap())
    module.trackEvent("open", " Startup ", JavaOnlyMap())

    val events = records("event")
    assertEquals(listOf("AppStartup", "open"), events.map { it.getString("eventId") })
    assertEquals(listOf("behavior", "Startup"), events.map { it.getString("bizType") })
    assertEquals(mapOf("count" to "3.0", "from" to "push"), events[0].strings("params"))
    // One from the bootstrap, one for each startup event.
    assertEquals(3, records("launch").count { it.getString("type") == "launchTime" })
  }

  @Test
  fun userIdIsTrimmedAndABlankOneClearsIt() {
    // The trimmed id is written once as a login record and stamped on later events, until a blank
    // id clears it.
    module.setUserId(" u1 ")
    module.trackEvent("a", "", JavaOnlyMap())
    module.setUserId("  ")
    module.trackEvent("b", "", JavaOnlyMap())

    assertEquals("u1", records("login").single().getString("userId"))
    val events = records("event")
    assertEquals("u1", events[0].getString("userId"))
    assertFalse(events[1].has("userId"))
  }

  @Test
  fun recordsStayPendingUntilPrivacyIsAgreedThenConsentReportsTheLaunchAndUploads() {
    module.trackEvent("upload-me", "", JavaOnlyMap())
    // Neither upload sends anything before consent: the event stays pending and a CRITICAL line is
    // logged.
    module.upload()
    module.setPrivacyAgreed(false)
    module.upload()
    assertEquals(1, records("event").size)
    assertTrue(ShadowLog.getLogsForTag("TorsaNix").any { it.msg.startsWith("[upload] CRITICAL: PrivacyUtil.isUserAgreed is FALSE") })

    val before = MdapUploadEndpoint.received().size
    // Agreeing uploads every pending category, leaving the mdap directory empty, and reports a new
    // clientLaunch.
    module.setPrivacyAgreed(true)
    assertTrue(PrivacyUtil.isUserAgreed(app))
    assertEquals(0, File(app.filesDir, "mdap").list()!!.size)
    val sent = MdapUploadEndpoint.received().drop(before).map(::JSONObject)
    assertEquals("upload-me", sent.single { it.getString("type") == "event" }.getString("eventId"))
    // The bootstrap's launch report and the one made on consent.
    assertEquals(2, sent.count { it.getString("type") == "clientLaunch" })
  }

  @Test
  fun pageEndCarriesTheStayTimeSinceItsStartAndZeroWithoutOne() {
    module.trackPageStart(" Home ")
    // Advances the main looper's clock by 2500 ms, the stay time the first end then reports.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
    module.trackPageEnd("Home", JavaOnlyMap.of("stayTime", "9", "tab", "a"))
    // The measured 2500 replaces the passed stayTime of "9". This second end has no open start, so
    // it reports 0. The blank name on the next line records nothing.
    module.trackPageEnd("Home", JavaOnlyMap())
    module.trackPageEnd(" ", JavaOnlyMap())

    val pages = records("behavor")
    assertEquals(listOf("Home", "Home"), pages.map { it.getString("viewId") })
    assertEquals(listOf("2500", "0"), pages.map { it.getString("pageStayTime") })
    assertEquals(mapOf("stayTime" to "2500", "tab" to "a"), pages[0].strings("extParams"))
    assertEquals("0", pages[1].getJSONObject("extParams").getString("stayTime"))
  }
}
