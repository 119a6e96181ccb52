/*
 * Tests APM pieces. ApmLogger chains tags and gates messages by level. LifecycleEventRecorder
 * turns AppLifecycleSubject activity events into breadcrumbs in a BreadcrumbStore. SerialTaskQueue
 * runs Callables one at a time on one executor thread. Store reads go through the same queue, so
 * they run after every write queued before them.
 */
package com.aliyun.emas.apm

import android.app.Activity
import android.util.Log
import com.aliyun.emas.apm.crash.Breadcrumb
import com.aliyun.emas.apm.crash.BreadcrumbStore
import com.aliyun.emas.apm.crash.LifecycleEventRecorder
import com.aliyun.emas.apm.crash.SerialTaskQueue
import com.aliyun.emas.apm.lifecycle.AppLifecycleSubject
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@RunWith(RobolectricTestRunner::class)
class ApmPiecesTest {
  /**
   * Each test gets its own single-thread executor. shutdownNow in finally stops the worker even
   * when the block fails.
   */
  private fun withQueue(block: (SerialTaskQueue) -> Unit) {
    val executor = Executors.newSingleThreadExecutor()
    try {
      block(SerialTaskQueue(executor))
    } finally {
      executor.shutdownNow()
    }
  }

  /**
   * The 5 s timeout makes a stuck queue fail the test instead of hanging it. A task's failure is
   * rethrown as ExecutionException.
   */
  private fun await(task: Task<*>): Any? = Tasks.await(task, 5, TimeUnit.SECONDS)

  @Test
  fun loggerTagsChainAndALevelFixedThroughTheCompanionHolds() {
    val log = ApmLogger("A").getLogger("B") as ApmLogger
    // An empty name returns the same logger object rather than a child.
    assertSame(log, log.getLogger(""))
    try {
      log.setDebugEnabled(true)
      log.v("verbose at debug")
      log.setDebugEnabled(false)
      log.d("debug dropped")
      log.i("info kept")
      // setLogLevel fixes the level at ERROR, so the later setDebugEnabled(true) no longer lowers
      // it and the warning is dropped. The finally block releases the fixed level and turns debug
      // off so later tests start clean.
      ApmLogger.setLogLevel(Log.ERROR)
      log.setDebugEnabled(true) // the fixed level stays
      log.w("warn dropped")
      log.e("error kept", RuntimeException("cause"))
    } finally {
      ApmLogger.setLevelFixed(false)
      log.setDebugEnabled(false)
    }
    val logged = ShadowLog.getLogsForTag("A-B").map { it.msg }
    assertEquals(listOf("verbose at debug", "info kept"), logged.take(2))
    // The error entry holds the message, a newline and the throwable's stack trace. Only three
    // entries exist because the debug and warn lines were dropped.
    assertTrue(logged[2].startsWith("error kept\njava.lang.RuntimeException: cause"))
    assertEquals(3, logged.size)
  }

  @Test
  fun recorderKeepsTheLast1000BreadcrumbsUntilUnregistered() = withQueue { queue ->
    val store = BreadcrumbStore(queue)
    val recorder = LifecycleEventRecorder(store)
    val activity = Robolectric.buildActivity(Activity::class.java).get()
    val subject = AppLifecycleSubject.getInstance()
    subject.activityCreated(activity, null)
    // 1000 resumes fill the cap. Since every saved crumb is an onResume, the earlier create event
    // is not among them.
    repeat(1000) { subject.activityResumed(activity) }
    // Unregistering twice is tolerated, and the pause that comes afterwards is not recorded.
    recorder.unregister()
    recorder.unregister()
    subject.activityPaused(activity)
    // Reading the breadcrumbs through the queue orders the read after every write already queued.
    val saved = await(queue.enqueue(Callable { store.breadcrumbs })) as List<*>
    assertEquals(1000, saved.size)
    assertTrue(saved.all { (it as Breadcrumb).action == "onResume" && it.name == activity.toString() })
  }

  @Test
  fun queueRunsInOrderAndAFailureDoesNotStopLaterTasks() = withQueue { queue ->
    val ran = Collections.synchronizedList(ArrayList<String>())
    // The first task sleeps 50 ms yet still runs before "last", which shows the queue waits for
    // each task to finish.
    queue.enqueue(Callable { Thread.sleep(50); ran += "first" })
    val failed = queue.enqueue(Callable<Any> { throw IllegalStateException("boom") })
    // With enqueueWithTask the callable returns a Task whose result becomes the queued result.
    // assertOnWorkerThread passes here because this runs on the queue's thread.
    val last = queue.enqueueWithTask(Callable { queue.assertOnWorkerThread(); ran += "last"; Tasks.forResult("done") })
    assertEquals("done", await(last))
    assertEquals(listOf("first", "last"), ran)
    // The failure surfaces only in its own Task, wrapped in ExecutionException. Later tasks still
    // run.
    val error = assertThrows(ExecutionException::class.java) { await(failed) }
    assertTrue(error.cause is IllegalStateException)
    // The same check throws IllegalStateException when called from the test thread.
    assertThrows(IllegalStateException::class.java) { queue.assertOnWorkerThread() }
  }
}
