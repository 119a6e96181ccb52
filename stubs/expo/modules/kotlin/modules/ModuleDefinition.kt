// Stand-in for Expo's module definition DSL (expo-modules-core): ModuleDefinition { ... } collects the
// module's name, its functions with the Kotlin types of their parameters, the events it sends and its
// lifecycle listeners.
package expo.modules.kotlin.modules

import expo.modules.kotlin.functions.AnyFunction
import expo.modules.kotlin.functions.AsyncFunctionBuilder
import expo.modules.kotlin.functions.AsyncFunctionComponent
import expo.modules.kotlin.functions.SyncFunctionComponent
import kotlin.reflect.typeOf

/**
 * ModuleDefinition runs the block on a fresh builder and packs what it recorded: functions keyed
 * by name with their parameter types taken from typeOf, the event names, and one listener per
 * lifecycle event. buildModule throws if Name was never called.
 */
@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).buildModule()

enum class EventName {
  ACTIVITY_ENTERS_BACKGROUND,
  ACTIVITY_DESTROYS,
  MODULE_DESTROY,
}

class ModuleDefinitionData(
    val name: String,
    val functions: Map<String, AnyFunction>,
    val eventListeners: Map<EventName, () -> Unit>,
    val eventNames: Set<String>,
)

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder {
  private var name: String? = null
  private val functions = LinkedHashMap<String, AnyFunction>()
  private val eventListeners = HashMap<EventName, () -> Unit>()
  private val eventNames = LinkedHashSet<String>()

  fun Name(name: String) {
    this.name = name
  }

  // Not generic, so that it wins over the one-parameter form for a lambda that declares no parameter.
  @JvmName("FunctionWithoutArgs")
  inline fun Function(name: String, crossinline body: () -> Any?) =
      register(SyncFunctionComponent(name, arrayOf()) { body() })

  inline fun <R, reified P0> Function(name: String, crossinline body: (p0: P0) -> R) =
      register(SyncFunctionComponent(name, arrayOf(typeOf<P0>())) { body(it[0] as P0) })

  /**
   * Function here has only zero-, one- and three-parameter forms, unlike Expo, whose DSL also has
   * a two-parameter form.
   */
  inline fun <R, reified P0, reified P1, reified P2> Function(
      name: String,
      crossinline body: (p0: P0, p1: P1, p2: P2) -> R,
  ) =
      register(
          SyncFunctionComponent(name, arrayOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>())) {
            body(it[0] as P0, it[1] as P1, it[2] as P2)
          })

  @JvmName("AsyncFunctionWithoutArgs")
  inline fun AsyncFunction(name: String, crossinline body: () -> Any?) =
      register(AsyncFunctionComponent(name, arrayOf()) { body() })

  inline fun <R, reified P0> AsyncFunction(name: String, crossinline body: (p0: P0) -> R) =
      register(AsyncFunctionComponent(name, arrayOf(typeOf<P0>())) { body(it[0] as P0) })

  inline fun <R, reified P0, reified P1> AsyncFunction(name: String, crossinline body: (p0: P0, p1: P1) -> R) =
      register(AsyncFunctionComponent(name, arrayOf(typeOf<P0>(), typeOf<P1>())) { body(it[0] as P0, it[1] as P1) })

  /** An async function whose body is given next, e.g. as a `Coroutine`. */
  fun AsyncFunction(name: String) = AsyncFunctionBuilder(this, name)

  /** The events the module sends; the JavaScript side can listen to these only. */
  fun Events(vararg names: String) {
    eventNames += names
  }

  fun OnActivityEntersBackground(body: () -> Unit) {
    eventListeners[EventName.ACTIVITY_ENTERS_BACKGROUND] = body
  }

  fun OnActivityDestroys(body: () -> Unit) {
    eventListeners[EventName.ACTIVITY_DESTROYS] = body
  }

  fun OnDestroy(body: () -> Unit) {
    eventListeners[EventName.MODULE_DESTROY] = body
  }

  @PublishedApi
  internal fun <T : AnyFunction> register(function: T): T {
    functions[function.name] = function
    return function
  }

  fun buildModule() =
      ModuleDefinitionData(
          name ?: throw IllegalArgumentException("Module name must be provided"), functions, eventListeners, eventNames)
}
