// Stand-in for React Native's OkHttpClientFactory: builds the client the networking module uses.
package com.facebook.react.modules.network

import okhttp3.OkHttpClient

interface OkHttpClientFactory {
  fun createNewNetworkModuleClient(): OkHttpClient
}
