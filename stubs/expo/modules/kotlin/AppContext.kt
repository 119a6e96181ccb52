// Stand-in for Expo's AppContext (expo-modules-core): creates the Expo modules of the app's list, gives
// them the React context and the current activity, runs their async functions on the modules queue
// (or the main thread), routes the JavaScript side's calls to their functions and hands them the
// host's lifecycle events.
// It also keeps the JavaScript side's event listeners (its EventEmitter's subscriptions), per module
// and declared event: a module's event goes to these, and with no JavaScript loaded it is dropped.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import expo.modules.kotlin.modules.EventName
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel

class AppContext(modulesProvider: ModulesProvider, reactContext: ReactApplicationContext) {
  private val reactContextHolder = WeakReference(reactContext)

  val reactContext: Context?
    get() = reactContextHolder.get()

  val currentActivity: Activity?
    get() = reactContextHolder.get()?.currentActivity

  /** The main thread, for the functions that run there. */
  val mainQueue =
      CoroutineScope(SupervisorJob() + Executor(UiThreadUtil::runOnUiThread).asCoroutineDispatcher())

  /** One function at a time, off the caller's thread. */
  val modulesQueue =
      CoroutineScope(
          SupervisorJob() + Dispatchers.IO.limitedParallelism(1) + CoroutineName("expo.modules.AsyncFunctionQueue"))

  private val moduleNames = HashMap<Module, String>()

  private val definitions: Map<String, ModuleDefinitionData> =
      modulesProvider.getModulesList().associate { type ->
        val module = type.getDeclaredConstructor().newInstance()
        module._appContext = this
        module.definition().let {
          moduleNames[module] = it.name
          it.name to it
        }
      }

  private val listeners = ConcurrentHashMap<Pair<String, String>, CopyOnWriteArrayList<(Bundle?) -> Unit>>()

  /** The JavaScript side's EventEmitter subscribing to an event that the module declares. */
  fun addListener(moduleName: String, eventName: String, listener: (Bundle?) -> Unit) {
    require(definitions[moduleName]?.eventNames?.contains(eventName) == true) {
      "Module '$moduleName' declares no event '$eventName'"
    }
    listeners.getOrPut(moduleName to eventName) { CopyOnWriteArrayList() } += listener
  }

  internal fun sendEvent(module: Module, eventName: String, body: Bundle?) =
      moduleNames[module]?.let { listeners[it to eventName] }?.forEach { it(body) }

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
    mainQueue.cancel()
  }

  private fun post(event: EventName) = definitions.values.forEach { it.eventListeners[event]?.invoke() }
}
