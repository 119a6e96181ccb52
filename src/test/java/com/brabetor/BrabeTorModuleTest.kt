/*
 * Tests BrabeTorModule, the "BrabeTor" native module obtained from the application's reactHost,
 * which forwards JavaScript errors, user data and page names to APM. recordError parses JavaScript
 * stack text into frames and stores a record, read back through
 * ApmCrashAnalysis.recordedExceptions. startPage and endPage set the "rn_page" custom key and open
 * and close a span on the current activity. Every call except getVersion does nothing while
 * ApmState is disabled.
 */
package com.brabetor

import apm.ApmState
import com.aliyun.emas.apm.Apm
import com.aliyun.emas.apm.BuildConfig
import com.aliyun.emas.apm.crash.ApmCrashAnalysis
import com.aliyun.emas.apm.crash.Breadcrumb
import com.aliyun.emas.apm.performance.PageAnalysis
import com.facebook.react.ReactApplication
import com.mivelia.tuanzi.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import testing.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class BrabeTorModuleTest {
  /**
   * The module is looked up again on every access.
   */
  private val module: BrabeTorModule
    get() = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost.getNativeModule("BrabeTor") as BrabeTorModule

  /**
   * Setting up MainActivity creates, starts and resumes it, giving the module a current activity.
   * The finally block tears it down even when the block fails.
   */
  private fun withActivity(block: (MainActivity) -> Unit) {
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    try {
      block(controller.get())
    } finally {
      controller.pause().stop().destroy()
    }
  }

  private fun lastRecord() = ApmCrashAnalysis.getInstance().recordedExceptions.last()

  @Test
  fun recordedErrorKeepsFramesReasonUserKeysAndBreadcrumbs() = withActivity { activity ->
    module.setUserId("  u-1 ")
    module.setUserNick(" Nick ")
    module.setCustomKey(" plan ", " gold ")
    module.setCustomKey("   ", "dropped")
    // In the first frame, the symbol is "render", the file is the URL with its query kept and the
    // ":10:5" removed, and the line is 10. The second frame has no name, so its symbol is
    // "anonymous". The "(native)" frame is dropped, and the message " boom " is trimmed to "boom".
    module.recordError("TypeError", " boom ", "TypeError: boom\n  at render (http://h:8081/index.bundle?p=1:10:5)\n  at http://h/i.js:12:3\n  at call (native)")

    val record = lastRecord()
    assertEquals("TypeError", record.exception.name)
    assertEquals("boom", record.exception.reason)
    assertEquals(
        listOf("render http://h:8081/index.bundle?p=1 10 javascript", "anonymous http://h/i.js 12 javascript"),
        record.exception.stackTrace.map { "${it.symbol} ${it.file} ${it.line} ${it.library}" })
    assertEquals("u-1", record.userId)
    assertEquals("Nick", record.userNick)
    assertEquals(" gold ", record.customKeys["plan"])
    assertFalse(record.customKeys.containsValue("dropped"))
    // The "_controller" key records the current activity's class name.
    assertEquals(MainActivity::class.java.name, record.customKeys["_controller"])
    // Breadcrumbs recorded from activity lifecycle events, such as MainActivity's resume, are
    // attached to the record.
    assertTrue(record.breadcrumbs.any { (it as Breadcrumb).name == activity.toString() && it.action == "onResume" })
  }

  @Test
  fun stackParsingRules() {
    // Native and unmatched lines are dropped and use none of the 64-frame cap.
    val frames = BrabeTorModule.parseStackTrace(
        "Error: x\n  at a (native)\n  at [native code]\n  at b ([native code]:3)\n" +
            (0 until 70).joinToString("\n") { "  at f$it (a.js:$it:1)" })
    // 70 frames are parsed but the cap is 64, so f0 through f63 are kept. The three native lines
    // before them use none of the cap.
    assertEquals(64, frames.size)
    assertEquals(listOf("f0", "f63"), listOf(frames.first().symbol, frames.last().symbol))
    // A line number too large for an Int becomes 0 instead of failing.
    assertEquals(0, BrabeTorModule.parseStackTrace("at g (b.js:99999999999:1)").single().line)
    assertTrue(BrabeTorModule.parseStackTrace("  ").isEmpty())

    // No frame parses: the raw stack goes into the reason; blank name and message fall back.
    module.recordError(" ", "", "Error\n  at h (native) \n")
    val record = lastRecord()
    assertEquals("JSError", record.exception.name)
    // The name " " is blank, so "JSError" is used. The message is empty, so the reason is
    // "JSError", a newline and the raw stack with its trailing space and newline trimmed.
    assertEquals("JSError\nError\n  at h (native)", record.exception.reason)
    assertTrue(record.exception.stackTrace.isEmpty())
    module.recordError("E", "no stack", null)
    // With a null stack the reason is the message alone.
    assertEquals("no stack", lastRecord().exception.reason)
  }

  @Test
  fun pageSpanOpensAndClosesOnTheStartedActivity() = withActivity { activity ->
    module.startPage("  Home  ")
    assertEquals("Home", Apm.getCustomKeys()["rn_page"])
    val span = PageAnalysis.getSpans(activity).single()
    assertEquals("Home", span.name)
    assertEquals(0L, span.endTime)
    module.endPage("Home ")
    assertTrue(span.endTime > 0 && span.endTime >= span.startTime)
  }

  @Test
  fun pageNamesAreCutTo64CharsAndBlankOnesIgnored() {
    // The 70-character name is cut to its first 64 characters. The blank name that follows leaves
    // the stored key unchanged.
    val long = "p".repeat(64) + "-tail!"
    module.startPage(long) // no current activity: only the page key is set
    assertEquals("p".repeat(64), Apm.getCustomKeys()["rn_page"])
    module.startPage("   ")
    assertEquals("p".repeat(64), Apm.getCustomKeys()["rn_page"])
    withActivity { activity ->
      module.startPage(long)
      module.endPage(long)
      val span = PageAnalysis.getSpans(activity).single()
      assertEquals("p".repeat(64), span.name)
      assertTrue(span.endTime > 0)
    }
  }

  @Test
  fun everyCallIsANoOpUntilApmIsEnabledAndVersionAnswersAnyway() {
    val records = ApmCrashAnalysis.getInstance().recordedExceptions.size
    val keys = Apm.getCustomKeys()
    // The finally block re-enables APM so that later tests run enabled.
    ApmState.setEnabled(false)
    try {
      module.setUserId("off")
      module.setUserNick("off")
      module.setCustomKey("off", "1")
      module.startPage("Off")
      module.recordError("E", "m", "at f (a.js:1:1)")
      assertFalse(module.isStarted())
      val promise = RecordingPromise()
      module.getVersion(promise)
      // getVersion still resolves with BuildConfig.VERSION_NAME while APM is disabled.
      assertEquals(BuildConfig.VERSION_NAME, promise.single)
    } finally {
      ApmState.setEnabled(true)
    }
    assertTrue(module.isStarted())
    // Nothing was recorded and no custom key changed, so the disabled calls had no effect.
    assertEquals(records, ApmCrashAnalysis.getInstance().recordedExceptions.size)
    assertEquals(keys, Apm.getCustomKeys())
    assertFalse(Apm.getUserId() == "off" || Apm.getUserNick() == "off")
  }
}
