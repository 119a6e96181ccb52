/*
 * Starts Apm with the application, then stores in ApmState whether it is running; reading
 * isStarted after start makes the flag reflect that start's outcome.
 */
package startup

import android.app.Application
import apm.ApmState
import com.aliyun.emas.apm.Apm

/**
 * The app's own start-up work, run by MainApplication before anything else of the app's: starts
 * EMAS APM and records that it is enabled.
 */
object AppInitializer {
  @JvmStatic
  fun initialize(application: Application) {
    Apm.start(application)
    ApmState.setEnabled(Apm.isStarted())
  }
}
