/*
 * Checks the app's start-up under Robolectric: the application class and the SDKs it starts, and
 * the certificate pins on clients from OkHttpClientProvider. It also covers how MainActivity hosts
 * its React component and the order in which application callbacks and APM observers fire around
 * each activity step. Back handling is checked on both sides of API 31. Each test builds its own
 * MainActivity, and changes to static state are undone in finally blocks.
 */
package com.mivelia.tuanzi

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import apm.ApmState
import com.aliyun.emas.apm.lifecycle.AppLifecycleSubject
import com.aliyun.emas.apm.lifecycle.LifecycleObserver
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.torsanix.TorsaNixBootstrap
import expo.modules.ReactActivityDelegateWrapper
import com.facebook.react.modules.network.OkHttpClientProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

  @Test
  fun applicationStartsApmAnalyticsAndTheNewArchitecture() {
    assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
    assertTrue(ApmState.isEnabled())
    assertTrue(TorsaNixBootstrap.isStarted)
    assertTrue(DefaultNewArchitectureEntryPoint.fabricEnabled)
  }

  @Test
  fun clientsFromTheProviderCarryThePins() {
    // Each pin becomes "pattern hash", so a single string checks host and key together.
    val pins = OkHttpClientProvider.createClient().certificatePinner.pins.map { "${it.pattern} ${it.hash.base64()}" }
    // Four host patterns times two hashes gives exactly eight, so no extra pin may be present.
    assertEquals(8, pins.size)
    for (host in listOf("api.app.example", "*.api.app.example", "app.example", "*.app.example")) {
      assertTrue(pins.contains("$host i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY="))
      assertTrue(pins.contains("$host r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="))
    }
  }

  @Test
  fun mainActivityShowsTheMainComponentThroughTheExpoWrapper() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertEquals("main", activity.reactActivityDelegate.mainComponentName)
    assertTrue(activity.reactActivityDelegate is ReactActivityDelegateWrapper)
    val content = activity.findViewById<FrameLayout>(android.R.id.content)
    assertTrue(content!!.getChildAt(0) is FrameLayout)
  }

  @Test
  fun lifecycleStepsRunBetweenTheInjectorHooks() {
    val events = ArrayList<String>()
    val app = RuntimeEnvironment.getApplication()
    // Application callbacks are dispatched from the Activity's own lifecycle methods, so these
    // mark where super runs.
    val callbacks =
        object : Application.ActivityLifecycleCallbacks {
          override fun onActivityCreated(a: Activity, b: Bundle?) { events += "super:create" }
          override fun onActivityStarted(a: Activity) { events += "super:start" }
          override fun onActivityResumed(a: Activity) { events += "super:resume" }
          override fun onActivityPaused(a: Activity) { events += "super:pause" }
          override fun onActivityStopped(a: Activity) { events += "super:stop" }
          override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
          override fun onActivityDestroyed(a: Activity) { events += "super:destroy" }
        }
    val observer =
        object : LifecycleObserver {
          override fun onActivityCreated(a: Activity, b: Bundle?) { events += "post:create" }
          // The foreground hook is expected before the activity's start step, hence the pre label.
          override fun onForeground(a: Activity) { events += "pre:start" }
          override fun onActivityStarted(a: Activity) { events += "post:start" }
          override fun onActivityResumed(a: Activity) { events += "post:resume" }
          override fun onActivityPaused(a: Activity) { events += "post:pause" }
          override fun onActivityStopped(a: Activity) { events += "post:stop" }
          override fun onActivityDestroyed(a: Activity) { events += "post:destroy" }
        }
    app.registerActivityLifecycleCallbacks(callbacks)
    AppLifecycleSubject.getInstance().addObserver(observer)
    // The subject comes from getInstance() and outlives this test, so finally removes both
    // listeners even if building the activity throws.
    try {
      Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
    } finally {
      AppLifecycleSubject.getInstance().removeObserver(observer)
      app.unregisterActivityLifecycleCallbacks(callbacks)
    }
    // For every step the super entry comes before its post entry, and the foreground hook comes
    // before start. The save-state callback adds nothing.
    assertEquals(
        listOf(
            "super:create", "post:create", "pre:start", "super:start", "post:start",
            "super:resume", "post:resume", "super:pause", "post:pause", "super:stop", "post:stop",
            "super:destroy", "post:destroy"),
        events)
  }

  @Test
  fun backFinishesOnApi31AndUp() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Runs at Robolectric's configured SDK level, where back is expected to finish the activity.
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backMovesTheTaskToTheBackgroundOnApi30() {
    val sdk = Build.VERSION.SDK_INT
    // SDK_INT is patched to R (API 30) so the activity takes its older back path. The saved value
    // is restored in finally because the static field outlives this test.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      activity.onBackPressed()
      assertFalse(activity.isFinishing)
      // At this level back moves the task behind instead of finishing the activity.
      assertTrue(shadowOf(activity).isTaskMovedToBack)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
  }
}
