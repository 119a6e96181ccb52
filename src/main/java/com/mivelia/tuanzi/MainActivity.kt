/*
 * Hosts the React Native root component "main" in one activity and wraps each lifecycle callback
 * so that ActivityInjector gets a pre hook before and a post hook after the framework's own
 * handling. The delegate comes from the Expo wrapper around the default React delegate. On older
 * Android versions a back press sends the task to the background rather than finishing the
 * activity.
 */
package com.mivelia.tuanzi

import android.os.Build
import android.os.Bundle
import com.aliyun.emas.apm.performance.ActivityInjector
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the [ReactActivityDelegate]: a [ReactActivityDelegateWrapper] around a
   * [DefaultReactActivityDelegate] that takes its fabric flag from [DefaultNewArchitectureEntryPoint].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      ReactActivityDelegateWrapper(this, BuildConfig.IS_NEW_ARCHITECTURE_ENABLED, object : DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
      {
      })

  /**
   * On API 30 and lower, moveTaskToBack(false) only succeeds when this activity is the root of its
   * task. If it returns false, the default handling runs instead, and the return keeps that
   * default from running a second time.
   */
  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
      return
    }
    super.invokeDefaultOnBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityInjector.onActivityPreCreated(this)
    // Passing null instead of savedInstanceState means no saved view or fragment state is
    // restored, so the React tree always starts fresh, even after a process restart.
    super.onCreate(null)
    ActivityInjector.onActivityPostCreated(this)
  }

  /**
   * This follows the same pre, super, post pattern as the other callbacks. Moving a hook to the
   * other side of the super call would change which span of framework work it brackets.
   */
  override fun onDestroy() {
    ActivityInjector.onActivityPreDestroyed(this)
    super.onDestroy()
    ActivityInjector.onActivityPostDestroyed(this)
  }

  override fun onResume(){
    ActivityInjector.onActivityPreResumed(this)
    super.onResume()
    ActivityInjector.onActivityPostResumed(this)
  }

  override fun onRestart() {
    ActivityInjector.onActivityPreRestarted(this)
    super.onRestart()
    ActivityInjector.onActivityPostRestarted(this)
  }

  override fun onStart() {
    ActivityInjector.onActivityPreStarted(this)
    super.onStart()
    ActivityInjector.onActivityPostStarted(this)
  }

  override fun onStop() {
    ActivityInjector.onActivityPreStopped(this)
    super.onStop()
    ActivityInjector.onActivityPostStopped(this)
  }

  override fun onPause() {
    ActivityInjector.onActivityPrePaused(this)
    super.onPause()
    ActivityInjector.onActivityPostPaused(this)
  }
}
