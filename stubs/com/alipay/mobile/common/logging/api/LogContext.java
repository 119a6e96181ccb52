// Stand-in for mPaaS logging's LogContext (the SDK can't be had here): the user and channel every
// log record carries.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public final class LogContext {
  private volatile String userId;

  /** The channel the app was built for: `channelId` in assets/mpaas.properties, else null. */
  public String getChannelId() {
    Context context = LoggerFactory.getContext();
    if (context == null) return null;
    try (InputStream in = context.getAssets().open("mpaas.properties")) {
      Properties properties = new Properties();
      properties.load(in);
      return properties.getProperty("channelId");
    } catch (Exception e) {
      return null;
    }
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
