// Stand-in for Expo's Queues (expo-modules-core): where an async function's body runs.
package expo.modules.kotlin

enum class Queues {
  MAIN,
  DEFAULT,
}
