// Stand-in for Expo's ReactHostFactory: builds the app's ReactHost from its package list and the Expo
// modules of its autolinked Expo module list.
package expo.modules

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import expo.modules.ExpoModulesPackage
import expo.modules.ExpoModulesPackageList

object ReactHostFactory {
  @JvmStatic
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
      ReactHost(context, packageList + ExpoModulesPackage(ExpoModulesPackageList()))
}
