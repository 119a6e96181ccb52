// Stand-in for Expo's Module (expo-modules-core): the base class of an Expo module. The AppContext
// creates it, gives it the app context and runs what its definition() declares; sendEvent hands an
// event to the JavaScript side's listeners of the module.
package expo.modules.kotlin.modules

import android.os.Bundle
import expo.modules.kotlin.AppContext

/**
 * Base of a module: sendEvent goes through appContext, which throws until it is set.
 */
abstract class Module {
  internal var _appContext: AppContext? = null

  val appContext: AppContext
    get() = _appContext ?: throw IllegalStateException("The module wasn't created! You can't access the app context.")

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Bundle?) {
    appContext.sendEvent(this, name, body)
  }
}
