// Stand-in for Expo's ReactHostFactory: builds the app's ReactHost from its package list.
package modules

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

object ReactHostFactory {
  @JvmStatic
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
      ReactHost(context, packageList)
}
