/*
 * Tests class-loader and resource compat helpers that depend on the device. fixPluginDexOrder
 * reorders a PathClassLoader's dex elements when Build.MODEL is one of certain models.
 * WebViewResourceCompat copies asset paths from the old system AssetManager, reached through a
 * LauncherApplication's base context, into a bundle's new AssetManager. fixResourcesCommon2 does
 * this only once a shared preference is set, and addChromeResources only for the WebView package,
 * or for any package on listed models. collectCookieNames lists an AssetManager's asset paths.
 * buildApk runs the aapt tool, which must be on the PATH.
 */
package com.alipay.mobile.quinox.compat

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import com.alipay.mobile.quinox.LauncherApplication
import dalvik.system.OldDexElements
import dalvik.system.PathClassLoader
import java.io.File
import java.lang.reflect.Method
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class QuinoxCompatTest {
  /**
   * A TemporaryFolder holds aapt's inputs and outputs, and the rule deletes them after each test.
   */
  @get:Rule val tmp = TemporaryFolder()

  @Test
  fun onQikuModelsPluginCoreMovesToTheEndOfTheDexElements() {
    val model = Build.MODEL
    // Build.MODEL is a static final field, so it is set by reflection. The finally block restores
    // it so that later tests see the real model.
    ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "8681-M02")
    val loader = PathClassLoader("", javaClass.classLoader)
    val elements = OldDexElements.of("plugin-core.jar", "base.apk", "lib.jar")
    // The loader is created with an empty path, and its pathList.dexElements is replaced with
    // these fake elements. Their order can then be read back through each element's file field.
    ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(loader, "pathList"), "dexElements", elements)
    try {
      QikuClassLoaderCompat.fixPluginDexOrder(loader)
    } finally {
      ReflectionHelpers.setStaticField(Build::class.java, "MODEL", model)
    }
    // plugin-core.jar moves to the end, and the other two keep their relative order. In these two
    // cases isSupportV4Class is true only for the android.support.v4 name.
    assertEquals(listOf("base.apk", "lib.jar", "plugin-core.jar"), elements.map { ReflectionHelpers.getField<File>(it, "file").name })
    assertTrue(QikuClassLoaderCompat.isSupportV4Class("android.support.v4.app.Fragment"))
    assertFalse(QikuClassLoaderCompat.isSupportV4Class("androidx.fragment.app.Fragment"))
  }

  /** An APK of [pkg] with one string, built with Debian's aapt (v1). */
  private fun buildApk(pkg: String): String {
    val dir = tmp.newFolder()
    // The manifest declares only the package. The single "label" string is read back later to
    // prove that this APK's resources were added.
    File(dir, "AndroidManifest.xml").writeText("<manifest package=\"$pkg\"/>")
    File(dir, "res/values").mkdirs()
    File(dir, "res/values/strings.xml").writeText("<resources><string name=\"label\">Web</string></resources>")
    val apk = File(dir, "web.apk").path
    val aapt = ProcessBuilder("aapt", "package", "-f", "-M", "$dir/AndroidManifest.xml", "-S", "$dir/res", "-F", apk)
    // The test fails unless aapt exits with 0. inheritIO sends aapt's output to the test log.
    assertEquals(0, aapt.inheritIO().start().waitFor())
    return apk
  }

  @Test
  fun fixResourcesCommon2AddsTheOldResourcesOtherPackagesOnlyWhenThePreferenceIsSet() {
    val app = RuntimeEnvironment.getApplication()
    // Robolectric gives the app's own resources as a path ending in ".ap_". single requires
    // exactly one such path among the app's asset paths.
    val appApk = WebViewResourceCompat.collectCookieNames(app.assets).single { it.endsWith(".ap_") }
    val webView = buildApk("org.example.webview")
    // The system's resources hold the app's package and the WebView's; the bundle's new assets neither.
    val oldAssets = AssetManager().apply { addAssetPath(appApk); addAssetPathAsSharedLibrary(webView) }
    val system = object : ContextWrapper(app) {
      override fun getResources() = Resources(oldAssets, app.resources.displayMetrics, app.resources.configuration)
    }
    // The anonymous LauncherApplication is attached to a context whose getResources returns the
    // old assets. This makes it the source of the system's asset paths for the compat code.
    val launcher = object : LauncherApplication() { init { attachBaseContext(system) } }
    val newAssets = AssetManager()

    // Without the preference the call returns false, and the WebView APK does not reach the new
    // assets.
    assertFalse(WebViewResourceCompat.fixResourcesCommon2(launcher, "bundle", newAssets, null))
    assertFalse(webView in WebViewResourceCompat.collectCookieNames(newAssets))

    // commit writes synchronously, so the preference is already visible to the very next call.
    PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("quinox_fix_resource_common", true).commit()
    assertTrue(WebViewResourceCompat.fixResourcesCommon2(launcher, "bundle", newAssets, null))
    val added = WebViewResourceCompat.collectCookieNames(newAssets)
    assertTrue(webView in added)
    // Only the WebView APK is copied, not the app's own APK. getCookieNames afterwards equals the
    // list a fresh AssetManager yields.
    assertFalse(appApk in added)
    assertEquals(WebViewResourceCompat.collectCookieNames(AssetManager()), WebViewResourceCompat.getCookieNames())
  }

  /** Scans for the WebView's resources with old resources that list the installed [pkg] as a shared library. */
  private fun addChromeResources(pkg: String, compat: Class<*> = WebViewResourceCompat::class.java): Pair<Boolean, AssetManager> {
    val app = RuntimeEnvironment.getApplication()
    val apk = buildApk(pkg)
    // Installing the package with sourceDir pointing at the built APK lets a package manager
    // lookup find that APK.
    shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; sourceDir = apk } })
    val oldAssets = AssetManager().apply { addAssetPathAsSharedLibrary(apk) }
    val system = object : ContextWrapper(app) {
      override fun getResources() = Resources(oldAssets, app.resources.displayMetrics, app.resources.configuration)
    }
    val launcher = object : LauncherApplication() { init { attachBaseContext(system) } }
    // The scan's result is kept for the process; each case scans anew.
    ReflectionHelpers.setStaticField(compat, "chromeSourceDirs", null)
    val newAssets = AssetManager()
    // The method is reached by reflection because a class from compatOn is a different Class
    // object from WebViewResourceCompat, so it cannot be called directly. The receiver is null
    // because the method is static.
    val add = compat.getMethod("addChromeResources", LauncherApplication::class.java, String::class.java, AssetManager::class.java, Method::class.java)
    return add.invoke(null, launcher, "bundle", newAssets, null) as Boolean to newAssets
  }

  /** WebViewResourceCompat loaded anew on a device of [model], whose flags are read at class load. */
  private fun compatOn(model: String): Class<*> {
    val name = WebViewResourceCompat::class.java.name
    // The compiled bytes of WebViewResourceCompat are read from the test classpath so that they
    // can be defined again.
    val bytes = javaClass.classLoader.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
    val loader = object : ClassLoader(javaClass.classLoader) {
      // Only that one class name is defined child-first, so its static initializer runs again and
      // reads the current Build.MODEL. findLoadedClass returns the copy already defined, because
      // defining the same name twice in one loader throws. All other names go to the parent
      // loader.
      override fun loadClass(n: String, resolve: Boolean): Class<*> =
          if (n == name) findLoadedClass(n) ?: defineClass(n, bytes, 0, bytes.size) else super.loadClass(n, resolve)
    }
    val saved = Build.MODEL
    ReflectionHelpers.setStaticField(Build::class.java, "MODEL", model)
    try {
      // initialize = true runs the static initializer now, while MODEL still holds the given
      // value. finally then restores the real model.
      return Class.forName(name, true, loader)
    } finally {
      ReflectionHelpers.setStaticField(Build::class.java, "MODEL", saved)
    }
  }

  @Test
  fun addChromeResourcesAddsTheInstalledWebViewApkOnly() {
    val (added, assets) = addChromeResources("com.le.android.webview")
    assertTrue(added)
    val resources = Resources(assets, null, null)
    // Resolving "label" by package name in the new assets proves that the installed APK's
    // resources were added.
    assertEquals("Web", resources.getString(resources.getIdentifier("label", "string", "com.le.android.webview")))

    val (otherAdded, otherAssets) = addChromeResources("org.example.webview")
    assertFalse(otherAdded)
    // For a package that does not match, nothing is added, and the new assets list the same paths
    // as a fresh AssetManager.
    assertEquals(WebViewResourceCompat.collectCookieNames(AssetManager()), WebViewResourceCompat.collectCookieNames(otherAssets))

    // On a listed device model every chrome source is added, whatever its package.
    val (listedAdded, listedAssets) = addChromeResources("org.example.webview", compatOn("OPPO A53"))
    assertTrue(listedAdded)
    val listed = Resources(listedAssets, null, null)
    assertEquals("Web", listed.getString(listed.getIdentifier("label", "string", "org.example.webview")))
  }
}
