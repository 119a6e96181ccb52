// Stand-in for the EMAS APM SDK's entry point (the SDK can't be had here): started once by the app,
// it sets up the SDK's logger (ApmLogger), its worker queue, the lifecycle breadcrumbs and crash analysis,
// and holds the user and custom keys that recorded exceptions carry.
package com.aliyun.emas.apm;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.aliyun.emas.apm.crash.ApmCrashAnalysis;
import com.aliyun.emas.apm.crash.BreadcrumbStore;
import com.aliyun.emas.apm.crash.LifecycleEventRecorder;
import com.aliyun.emas.apm.crash.SerialTaskQueue;
import com.aliyun.emas.apm.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Apm {
  private static final ApmLogger LOGGER = new ApmLogger("EmasApm");
  private static final Map<String, String> customKeys = new LinkedHashMap<>();
  private static Application application;
  private static String userId;
  private static String userNick;

  private Apm() {}

  public static synchronized void start(Application app) {
    if (application != null) {
      return;
    }
    application = app;
    LOGGER.setDebugEnabled((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    SerialTaskQueue queue = new SerialTaskQueue(Executors.newSingleThreadExecutor(r -> {
      Thread thread = new Thread(r, "EmasApm-worker");
      thread.setDaemon(true);
      return thread;
    }));
    BreadcrumbStore store = new BreadcrumbStore(queue);
    new LifecycleEventRecorder(store);
    ApmCrashAnalysis.getInstance().attach(queue, store);
    LOGGER.i("started for " + app.getPackageName());
  }

  public static synchronized boolean isStarted() {
    return application != null;
  }

  /** The SDK's root logger; its parts log through child loggers of it. */
  public static Logger getLogger() {
    return LOGGER;
  }

  public static synchronized void setUserId(String id) {
    userId = id;
  }

  public static synchronized String getUserId() {
    return userId;
  }

  public static synchronized void setUserNick(String nick) {
    userNick = nick;
  }

  public static synchronized String getUserNick() {
    return userNick;
  }

  public static synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  /** A copy of the custom keys as they stand now. */
  public static synchronized Map<String, String> getCustomKeys() {
    return new LinkedHashMap<>(customKeys);
  }
}
