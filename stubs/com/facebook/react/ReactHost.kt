// Stand-in for React Native's ReactHost, the host engine. It runs no JavaScript: it keeps the app's
// packages and hands their native modules to a caller by name, as the bridge resolves them, with the
// resumed activity set on the modules' context.
package com.facebook.react

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/**
 * In this stub ReactHost is a concrete class that also hands out modules. In React Native,
 * ReactHost is an interface whose implementation loads and runs the JavaScript bundle.
 */
open class ReactHost(context: Context, private val packages: List<ReactPackage>) {
  val reactContext = ReactApplicationContext(context)
  private val modules = HashMap<String, NativeModule>()
  private var backHandler: DefaultHardwareBackBtnHandler? = null

  /** The module registered under [name], created by its package and initialized on first use. */
  fun getNativeModule(name: String): NativeModule? =
      synchronized(modules) {
        modules[name]
            ?: packages
                .firstNotNullOfOrNull { it.getModule(name, reactContext) }
                ?.also {
                  it.initialize()
                  modules[name] = it
                }
      }

  open fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) {
    backHandler = defaultBackButtonImpl
    reactContext.onHostResume(activity)
  }

  open fun onHostDestroy(activity: Activity?) {
    if (reactContext.currentActivity === activity) backHandler = null
    reactContext.onHostDestroy(activity)
  }

  /**
   * Back goes to JavaScript first; with no JavaScript loaded nothing handles it there, so the
   * activity's default handler runs, as React Native does for an unhandled back press.
   */
  open fun onBackPressed(): Boolean {
    val handler = backHandler ?: return false
    handler.invokeDefaultOnBackPressed()
    return true
  }

  /** Tears the host down: every module that was created is invalidated. */
  open fun destroy() {
    synchronized(modules) {
      modules.values.forEach { it.invalidate() }
      modules.clear()
    }
  }
}
