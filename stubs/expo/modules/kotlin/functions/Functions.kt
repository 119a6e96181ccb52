// Stand-in for Expo's function components (expo-modules-core): a module function with the Kotlin
// types of its parameters. A call converts the JavaScript side's arguments to those types, runs the
// body (a sync function at once, an async one on the modules queue or the main thread) and settles the
// caller's promise: with its return value, or, for an async function whose last parameter is the
// promise, by the body.
package expo.modules.kotlin.functions

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Queues
import expo.modules.kotlin.exception.CodedException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.launch
import expo.modules.kotlin.Promise as ExpoPromise

abstract class AnyFunction(val name: String, private val desiredArgsTypes: Array<KType>) {
  private val takesPromise = desiredArgsTypes.lastOrNull()?.classifier == ExpoPromise::class
  private val argsTypes = if (takesPromise) desiredArgsTypes.dropLast(1) else desiredArgsTypes.asList()

  abstract fun call(appContext: AppContext, args: List<Any?>, promise: Promise)

  /** Trailing arguments may be left out where their parameter is nullable. */
  protected fun convertArgs(args: List<Any?>, promise: Promise): Array<Any?> {
    if (args.size > argsTypes.size || argsTypes.drop(args.size).any { !it.isMarkedNullable }) {
      throw CodedException(
          "ERR_INVALID_ARGS_NUMBER",
          "Received ${args.size} arguments, but ${argsTypes.size} was expected",
          null)
    }
    return Array(desiredArgsTypes.size) {
      if (it == argsTypes.size) PromiseAdapter(promise) else convert(args.getOrNull(it), argsTypes[it], it)
    }
  }

  private class PromiseAdapter(private val promise: Promise) : ExpoPromise {
    override fun resolve(value: Any?) = promise.resolve(value)

    override fun reject(code: String, message: String?, cause: Throwable?) = promise.reject(code, message, cause)
  }

  private fun convert(value: Any?, type: KType, index: Int): Any? {
    if (value == null && type.isMarkedNullable) return null
    val converted =
        when {
          value == null -> null
          type.classifier == Int::class -> (value as? Number)?.toInt()
          type.classifier == Map::class -> (value as? ReadableMap)?.toHashMap() ?: value as? Map<*, *>
          type.classifier == FloatArray::class ->
              (value as? List<*>)?.takeIf { list -> list.all { it is Number } }?.map { (it as Number).toFloat() }?.toFloatArray()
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
    if (!takesPromise) promise.resolve(if (result is Unit) null else result)
  }
}

class SyncFunctionComponent(name: String, types: Array<KType>, private val body: (Array<Any?>) -> Any?) :
    AnyFunction(name, types) {
  override fun call(appContext: AppContext, args: List<Any?>, promise: Promise) =
      settle(promise) { body(convertArgs(args, promise)) }
}

class AsyncFunctionComponent(
    name: String,
    types: Array<KType>,
    private val body: suspend (Array<Any?>) -> Any?,
) : AnyFunction(name, types) {
  private var queue = Queues.DEFAULT

  /** Runs the body on the main thread instead of the modules queue, for what must be driven from there. */
  fun runOnQueue(queue: Queues) = apply { this.queue = queue }

  override fun call(appContext: AppContext, args: List<Any?>, promise: Promise) {
    (if (queue == Queues.MAIN) appContext.mainQueue else appContext.modulesQueue).launch {
      val result = runCatching { body(convertArgs(args, promise)) }
      settle(promise) { result.getOrThrow() }
    }
  }
}

/** `AsyncFunction(name)` before its body: `Coroutine { ... }` gives it. */
class AsyncFunctionBuilder(
    @PublishedApi internal val builder: expo.modules.kotlin.modules.ModuleDefinitionBuilder,
    @PublishedApi internal val name: String,
)
