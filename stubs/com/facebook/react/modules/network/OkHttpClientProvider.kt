// Stand-in for React Native's OkHttpClientProvider: hands out real okhttp3 clients, built by the
// app's factory when one is set.
package com.facebook.react.modules.network

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

object OkHttpClientProvider {
  private var factory: OkHttpClientFactory? = null

  @JvmStatic
  fun setOkHttpClientFactory(factory: OkHttpClientFactory?) {
    this.factory = factory
  }

  /** A new client, from the app's factory when one is set. */
  @JvmStatic
  fun createClient(): OkHttpClient = factory?.createNewNetworkModuleClient() ?: createClientBuilder().build()

  /**
   * This stub sets no cookie jar. React Native's builder also sets a ReactCookieJarContainer.
   */
  @JvmStatic
  fun createClientBuilder(): OkHttpClient.Builder =
      OkHttpClient.Builder()
          .connectTimeout(0, TimeUnit.MILLISECONDS)
          .readTimeout(0, TimeUnit.MILLISECONDS)
          .writeTimeout(0, TimeUnit.MILLISECONDS)

  /** The default builder with a 10 MB response cache in the app's cache folder. */
  @JvmStatic
  fun createClientBuilder(context: Context): OkHttpClient.Builder =
      createClientBuilder().cache(Cache(File(context.cacheDir, "http-cache"), 10L * 1024 * 1024))
}
