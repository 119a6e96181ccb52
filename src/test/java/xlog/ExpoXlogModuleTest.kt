/*
 * Drives the ExpoXlog bridge module through callExpo by function name and checks what each call
 * leaves behind. That covers lines in logcat as ShadowLog records them, files in the log directory
 * and the exported zip, the default uncaught-exception handler, and flushes of the native
 * appender. Opening the log is the precondition the module keeps: before open, a log line is
 * dropped and export gives null. Tests that replace process-wide state (the default handler, the
 * static nativeLoaded flag or the Mars LogImp) restore it in finally, so later tests in the same
 * process start from the original.
 */
package xlog

import android.util.Log
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import com.mivelia.tuanzi.MainActivity
import com.tencent.mars.xlog.Log as MarsLog
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import testing.callExpo

@RunWith(RobolectricTestRunner::class)
class ExpoXlogModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * single fails unless the module settled exactly once, so every call also checks that.
   */
  private fun call(function: String, vararg args: Any?) = callExpo("ExpoXlog", function, *args).single

  /**
   * Priority and message of each line ShadowLog captured under the tag, in order.
   */
  private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

  @Test
  fun afterOpenALogLineReachesLogcat() {
    assertEquals(true, call("open", JavaOnlyMap.of()))
    // With empty options, the log directory defaults to xlog under the app's files directory.
    assertEquals(File(app.filesDir, "xlog").path, call("getLogDirectory"))

    // Numbers arrive as Double, as they do from JavaScript; level 3.0 is expected as Log.WARN
    // below.
    call("log", 3.0, "Downloads", "download finished")

    assertEquals(listOf(Log.WARN to "download finished"), logged("Downloads"))
  }

  @Test
  fun exportedZipListsTheLogFilesOfTheLastDays() {
    val dir = File(app.filesDir, "logs")
    call("open", JavaOnlyMap.of("logDirectory", dir.path))
    File(dir, "AppLog_1.xlog").writeText("today")
    File(dir, "AppLog_2.xlog").writeText("yesterday")
    // Backdated seven days (7 × 86 400 000 ms), so only this file falls outside a three-day
    // window.
    File(dir, "AppLog_0.xlog").apply { writeText("last week") }.setLastModified(System.currentTimeMillis() - 7 * 86_400_000L)
    // Listing ignores age, so all three files count.
    assertEquals(3, (call("getLogFiles") as List<*>).size)

    // Only the two recent files go in; the result is the zip's path.
    val zip = call("exportLogsAsync", JavaOnlyMap.of("days", 3.0)) as String

    assertEquals(setOf("AppLog_1.xlog", "AppLog_2.xlog"), ZipFile(zip).use { z -> z.entries().toList().map { it.name }.toSet() })
    assertEquals(true, call("clearLogs"))
    // clearLogs empties the directory, so the listing comes back empty.
    assertEquals(emptyList<Any>(), call("getLogFiles"))
  }

  @Test
  fun crashReportIsWrittenAndThePreviousHandlerRunsAndReturnsOnDisable() {
    val original = Thread.getDefaultUncaughtExceptionHandler()
    val handedOn = ArrayList<Throwable>()
    val previous = Thread.UncaughtExceptionHandler { _, e -> handedOn += e }
    // Installed first, so the module finds it as the current default handler.
    Thread.setDefaultUncaughtExceptionHandler(previous)
    try {
      call("open", JavaOnlyMap.of())
      // Enabling wraps whatever default handler is installed, here previous, and logs reports
      // under the given tag.
      assertEquals(true, call("enableNativeCrashLogging", JavaOnlyMap.of("tag", "AppCrash")))
      val crash = IllegalStateException("player released")

      // Called directly instead of throwing, so the test thread keeps running and the exception
      // reaches the handler synchronously.
      Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

      val report = logged("AppCrash").single()
      assertEquals(Log.ERROR, report.first)
      assertTrue(report.second.contains("[CRASH]") && report.second.contains("IllegalStateException: player released"))
      // After writing the report, the module passes the same throwable on to the previous handler.
      assertEquals(listOf(crash), handedOn)
      call("enableNativeCrashLogging", JavaOnlyMap.of("enabled", false))
      // Disabling puts back exactly the handler that was default when logging was enabled.
      assertSame(previous, Thread.getDefaultUncaughtExceptionHandler())
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(original)
    }
  }

  @Test
  fun withTheNativeAppenderTheLogIsFlushedOnBackgroundActivityDestroyAndHostTeardown() {
    val flushes = ArrayList<String>()
    val appender =
        object : MarsLog.LogImp {
          override fun log(level: Int, tag: String, msg: String) {}
          override fun appenderFlush(isSync: Boolean) { flushes += if (isSync) "sync" else "async" }
          override fun appenderClose() {}
          override fun setConsoleLogOpen(isOpen: Boolean) {}
        }
    // A real MainActivity whose lifecycle the module follows; setup() takes it to resumed.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    call("open", JavaOnlyMap.of())
    // The native library, as if it had loaded; the appender stands for its Xlog.
    ReflectionHelpers.setStaticField(ExpoXlogModule::class.java, "nativeLoaded", true)
    MarsLog.setLogImp(appender)
    try {
      activity.pause()
      // Pausing gives one asynchronous flush.
      assertEquals(listOf("async"), flushes)
      activity.stop().destroy()
      (app as ReactApplication).reactHost.destroy()
      // Activity destroy and then host teardown each add a synchronous flush.
      assertEquals(listOf("async", "sync", "sync"), flushes)
    } finally {
      MarsLog.setLogImp(null)
      ReflectionHelpers.setStaticField(ExpoXlogModule::class.java, "nativeLoaded", false)
    }
  }

  @Test
  fun deviceInfoCarriesTheBuildValues() {
    ShadowBuild.setModel("Model 9")
    ShadowBuild.setBrand("acme")
    ShadowBuild.setManufacturer("Acme")
    ShadowBuild.setDevice("tokay")
    ShadowBuild.setProduct("tokay_beta")
    ShadowBuild.setVersionRelease("15")
    ShadowBuild.setFingerprint("acme/tokay/tokay:15/AP3A/1:user/release-keys")

    // sdkInt 35 is not set above; it is the SDK level Robolectric runs this test at.
    assertEquals(
        mapOf("platform" to "android", "model" to "Model 9", "brand" to "acme", "manufacturer" to "Acme", "device" to "tokay",
            "product" to "tokay_beta", "release" to "15", "sdkInt" to 35, "fingerprint" to "acme/tokay/tokay:15/AP3A/1:user/release-keys"),
        call("getDeviceInfo"))
  }

  @Test
  fun beforeOpenNothingIsLoggedOrExported() {
    // Level 2.0 before open: the line never reaches logcat.
    call("log", 2.0, "Downloads", "too early")
    assertEquals(emptyList<Any>(), logged("Downloads"))
    assertEquals(emptyList<Any>(), call("getLogFiles"))
    // Export before open gives null, while clearLogs still reports success.
    assertNull(call("exportLogsAsync", JavaOnlyMap.of()))
    assertEquals(true, call("clearLogs"))

    // Opened, but with no file written in the window, there is nothing to export.
    call("open", JavaOnlyMap.of())
    assertNull(call("exportLogsAsync", JavaOnlyMap.of("days", 1.0)))
  }
}
