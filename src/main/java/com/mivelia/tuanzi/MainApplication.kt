/*
 * Builds the application object that starts React Native through Expo, and surrounds the
 * constructor, attachBaseContext and onCreate with ApplicationInjector start and end markers.
 * onCreate runs app startup code and may raise log verbosity. It then installs an OkHttp factory
 * with certificate pinning, sets the release level, loads React Native and finally notifies Expo
 * modules.
 */
package com.mivelia.tuanzi

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.aliyun.emas.apm.performance.ApplicationInjector
import com.facebook.common.logging.FLog
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.torsanix.TorsaNixBootstrap
import com.facebook.react.common.ReleaseLevel
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactHostFactory
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import startup.AppInitializer

class MainApplication : Application(), ReactApplication {

  /**
   * Kotlin runs init blocks and property initializers in declaration order. This marker fires
   * first, and the one below fires after reactHost's lazy delegate is set up, without the host
   * itself being built.
   */
  init {
    ApplicationInjector.constructorStart()
  }

  /**
   * The host is built on first access from the autolinked package list, not during construction.
   */
  override val reactHost: ReactHost by lazy {
    ReactHostFactory.getDefaultReactHost(
        applicationContext,
        PackageList(this@MainApplication).packages,
    )
  }

  init {
    ApplicationInjector.constructorEnd()
  }

  override fun attachBaseContext(base: Context?) {
    ApplicationInjector.attachBaseContextStart()
    super.attachBaseContext(base)
    ApplicationInjector.attachBaseContextEnd()

  }

  override fun onCreate() {
    ApplicationInjector.onCreateStart()
    super.onCreate()
    AppInitializer.initialize(this)
    TorsaNixBootstrap.start(this)

    // Logger
    if (BuildConfig.APPLICATION_ID.endsWith(".preview") || BuildConfig.APPLICATION_ID.endsWith(".int"))
      // Without braces, only this call depends on the preview or int suffix, and everything below
      // runs for every application ID. Any Throwable is swallowed, which leaves the default level
      // in place.
      try { FLog.setMinimumLoggingLevel(FLog.VERBOSE) } catch (e: Throwable) { null } // suppress

      // Certificate pinning applies until the end of 2027
      val isAfter = try {
        // The string parses to midnight at the start of that day in the device's time zone, so
        // pinning stops from that midnight on. A parse failure yields false, which keeps pinning
        // on.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2027-12-31")?.let { Date().after(it) } == true
      } catch (e: Exception) { false }
      if(!isAfter) {
        // Each host and its one-level wildcard get two pins. OkHttp accepts a connection when any
        // pinned hash matches a certificate in the chain, so either key may be served.
        val certificatePinner = CertificatePinner.Builder()
          .add("api.app.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
          .add("*.api.app.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
          .add("api.app.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
          .add("*.api.app.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
          .add("app.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
          .add("*.app.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
          .add("app.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
          .add("*.app.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
          .build()
        // React Native's network module builds its clients through this factory. Each client
        // starts from the provider's default builder with the pinner added.
        OkHttpClientProvider.setOkHttpClientFactory(object : OkHttpClientFactory { override fun createNewNetworkModuleClient(): OkHttpClient = OkHttpClientProvider.createClientBuilder(this@MainApplication).certificatePinner(certificatePinner).build() } )
      }

      DefaultNewArchitectureEntryPoint.releaseLevel = try {
        // Either branch yields STABLE: the uppercased string names that constant, and the catch
        // only supplies the same value.
        ReleaseLevel.valueOf("stable".uppercase())
      } catch (e: IllegalArgumentException) {
        ReleaseLevel.STABLE
      }
      // React Native is loaded only after the client factory and release level are set. Expo
      // modules are notified after that.
      com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative(this)
      ApplicationLifecycleDispatcher.onApplicationCreate(this)
    ApplicationInjector.onCreateEnd()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Expo modules see the change only after the framework has applied it.
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
