// Stand-in for Expo's Coroutine (expo-modules-core): gives an AsyncFunction a suspending body, run as a
// coroutine on the modules queue.
package expo.modules.kotlin.functions

import kotlin.reflect.typeOf

@Suppress("FunctionName", "UNCHECKED_CAST")
inline infix fun <R, reified P0, reified P1, reified P2> AsyncFunctionBuilder.Coroutine(
    crossinline body: suspend (p0: P0, p1: P1, p2: P2) -> R,
): AsyncFunctionComponent =
    builder.register(
        AsyncFunctionComponent(name, arrayOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>())) {
          body(it[0] as P0, it[1] as P1, it[2] as P2)
        })
