// Stand-in for Expo's Module (expo-modules-core): the base class of an Expo module. The AppContext
// creates it, gives it the app context and runs what its definition() declares.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  internal var _appContext: AppContext? = null

  val appContext: AppContext
    get() = _appContext ?: throw IllegalStateException("The module wasn't created! You can't access the app context.")

  abstract fun definition(): ModuleDefinitionData
}
