// Stand-in for React Native's ReleaseLevel: which feature-flag set the runtime starts with.
package common

enum class ReleaseLevel {
  EXPERIMENTAL,
  CANARY,
  STABLE,
}
