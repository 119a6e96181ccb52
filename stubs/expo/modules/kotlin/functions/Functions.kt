// Stand-in for Expo's function components (expo-modules-core): a module function with the Kotlin
// types of its parameters. A call converts the JavaScript side's arguments to those types, runs the
// body (a sync function at once, an async one on the modules queue) and settles the caller's promise.
package expo.modules.kotlin.functions

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.launch

abstract class AnyFunction(val name: String, private val desiredArgsTypes: Array<KType>) {
  abstract fun call(appContext: AppContext, args: List<Any?>, promise: Promise)

  /** Trailing arguments may be left out where their parameter is nullable. */
  protected fun convertArgs(args: List<Any?>): Array<Any?> {
    if (args.size > desiredArgsTypes.size || desiredArgsTypes.drop(args.size).any { !it.isMarkedNullable }) {
      throw CodedException(
          "ERR_INVALID_ARGS_NUMBER",
          "Received ${args.size} arguments, but ${desiredArgsTypes.size} was expected",
          null)
    }
    return Array(desiredArgsTypes.size) { convert(args.getOrNull(it), desiredArgsTypes[it], it) }
  }

  private fun convert(value: Any?, type: KType, index: Int): Any? {
    if (value == null && type.isMarkedNullable) return null
    val converted =
        when {
          value == null -> null
          type.classifier == Int::class -> (value as? Number)?.toInt()
          type.classifier == Map::class -> (value as? ReadableMap)?.toHashMap() ?: value as? Map<*, *>
          (type.classifier as? KClass<*>)?.javaObjectType?.isInstance(value) == true -> value
          else -> null
        }
    return converted
        ?: throw CodedException(
            "ERR_ARGUMENT_CAST", "Argument at index '$index' couldn't be cast to type '$type'", null)
  }

  protected fun settle(promise: Promise, body: () -> Any?) {
    val result =
        try {
          body()
        } catch (error: Throwable) {
          val coded = error as? CodedException ?: CodedException(error.message, error)
          promise.reject(coded.code, coded.message, coded)
          return
        }
    promise.resolve(if (result is Unit) null else result)
  }
}

class SyncFunctionComponent(name: String, types: Array<KType>, private val body: (Array<Any?>) -> Any?) :
    AnyFunction(name, types) {
  override fun call(appContext: AppContext, args: List<Any?>, promise: Promise) =
      settle(promise) { body(convertArgs(args)) }
}

class AsyncFunctionComponent(
    name: String,
    types: Array<KType>,
    private val body: suspend (Array<Any?>) -> Any?,
) : AnyFunction(name, types) {
  override fun call(appContext: AppContext, args: List<Any?>, promise: Promise) {
    appContext.modulesQueue.launch {
      val result = runCatching { body(convertArgs(args)) }
      settle(promise) { result.getOrThrow() }
    }
  }
}

/** `AsyncFunction(name)` before its body: `Coroutine { ... }` gives it. */
class AsyncFunctionBuilder(
    @PublishedApi internal val builder: expo.modules.kotlin.modules.ModuleDefinitionBuilder,
    @PublishedApi internal val name: String,
)
