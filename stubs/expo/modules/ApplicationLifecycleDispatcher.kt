// Stand-in for Expo's ApplicationLifecycleDispatcher: hands the application's lifecycle to the Expo
// packages' application listeners; no package of this app registers one, so the dispatch is logged.
package expo.modules

import android.app.Application
import android.content.res.Configuration
import android.util.Log

object ApplicationLifecycleDispatcher {
  private const val TAG = "ExpoLifecycle"

  @JvmStatic
  fun onApplicationCreate(application: Application) {
    Log.i(TAG, "onApplicationCreate: ${application.packageName}")
  }

  @JvmStatic
  fun onConfigurationChanged(application: Application, newConfig: Configuration) {
    Log.i(TAG, "onConfigurationChanged: ${application.packageName} $newConfig")
  }
}
