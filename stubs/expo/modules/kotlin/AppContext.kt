// Stand-in for Expo's AppContext (expo-modules-core): creates the Expo modules of the app's list, gives
// them the React context and the current activity, runs their async functions on the modules queue,
// routes the JavaScript side's calls to their functions and hands them the host's lifecycle events.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.modules.EventName
import expo.modules.kotlin.modules.ModuleDefinitionData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class AppContext(modulesProvider: ModulesProvider, reactContext: ReactApplicationContext) {
  private val reactContextHolder = WeakReference(reactContext)

  val reactContext: Context?
    get() = reactContextHolder.get()

  val currentActivity: Activity?
    get() = reactContextHolder.get()?.currentActivity

  /** One function at a time, off the caller's thread. */
  val modulesQueue =
      CoroutineScope(
          SupervisorJob() + Dispatchers.IO.limitedParallelism(1) + CoroutineName("expo.modules.AsyncFunctionQueue"))

  private val definitions: Map<String, ModuleDefinitionData> =
      modulesProvider.getModulesList().associate { type ->
        val module = type.getDeclaredConstructor().newInstance()
        module._appContext = this
        module.definition().let { it.name to it }
      }

  fun callMethod(moduleName: String, methodName: String, args: List<Any?>, promise: Promise) {
    val definition =
        definitions[moduleName]
            ?: return promise.reject("ERR_MODULE_NOT_FOUND", "Cannot find native module '$moduleName'")
    val function =
        definition.functions[methodName]
            ?: return promise.reject("ERR_METHOD_NOT_FOUND", "Method '$methodName' on '$moduleName' doesn't exist")
    function.call(this, args, promise)
  }

  fun onHostPause() = post(EventName.ACTIVITY_ENTERS_BACKGROUND)

  fun onHostDestroy() = post(EventName.ACTIVITY_DESTROYS)

  fun onDestroy() {
    post(EventName.MODULE_DESTROY)
    modulesQueue.cancel()
  }

  private fun post(event: EventName) = definitions.values.forEach { it.eventListeners[event]?.invoke() }
}
