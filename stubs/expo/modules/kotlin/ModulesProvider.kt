// Stand-in for Expo's ModulesProvider (expo-modules-core): the app's Expo module classes, as Expo's
// autolinking lists them (the generated expo.modules.ExpoModulesPackageList).
package expo.modules.kotlin

import expo.modules.kotlin.modules.Module

interface ModulesProvider {
  fun getModulesList(): List<Class<out Module>>
}
