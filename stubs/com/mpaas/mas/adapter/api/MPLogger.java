// Stand-in for mPaaS Mobile Analysis' MPLogger (the SDK can't be had here): its entry point. Events,
// launch reports and user logins are written as pending records under filesDir/mdap; uploadAll
// sends them only once the user agreed to the privacy policy.
package com.mpaas.mas.adapter.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.MdapStore;
import com.alipay.mobile.common.logging.api.utils.PrivacyUtil;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class MPLogger {
  private static final String TAG = "MPLogger";
  private static volatile boolean autoLog;
  private static Application monitored;

  private MPLogger() {}

  public static void init(Application application) {
    LoggerFactory.init(application);
  }

  /** Turns on automatic page logs for the activities monitorActivityLifecycle watches. */
  public static void enableAutoLog() {
    autoLog = true;
  }

  /** Logs each resumed activity as a page start and each paused one as its page end. */
  public static synchronized void monitorActivityLifecycle(Application application) {
    if (monitored == application) return;
    monitored = application;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityResumed(Activity activity) {
        if (autoLog) TrackIntegrator.getInstance().logAutoBehavorPageStart(activity.getClass().getName(), activity);
      }

      @Override public void onActivityPaused(Activity activity) {
        if (autoLog) {
          TrackIntegrator.getInstance()
              .logAutoBehavorPageEnd(activity.getClass().getName(), activity, "Page", new HashMap<>());
        }
      }

      @Override public void onActivityCreated(Activity activity, Bundle state) {}
      @Override public void onActivityStarted(Activity activity) {}
      @Override public void onActivityStopped(Activity activity) {}
      @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
      @Override public void onActivityDestroyed(Activity activity) {}
    });
  }

  public static void reportClientLaunch() {
    write("launch", "clientLaunch", new JSONObject());
  }

  /** Reports the time from the process start to now, in milliseconds. */
  public static void reportLaunchTime(Context context) {
    long launchTime = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
    write("launch", "launchTime", putOrFail(new JSONObject(), "launchTime", launchTime));
  }

  /** The user every later record carries; null clears it. */
  public static void setUserId(String userId) {
    LoggerFactory.getLogContext().setUserId(userId);
  }

  public static void reportUserLogin(String userId) {
    setUserId(userId);
    write("login", "userLogin", new JSONObject());
  }

  public static void event(String eventId, String bizType, Map<String, String> params) {
    JSONObject record = putOrFail(new JSONObject(), "eventId", eventId);
    putOrFail(record, "bizType", bizType);
    putOrFail(record, "params", new JSONObject(params == null ? new HashMap<>() : params));
    write("event", "event", record);
  }

  /** Sends every pending record when privacy is agreed; otherwise they stay pending. */
  public static void uploadAll() {
    Context context = LoggerFactory.getContext();
    if (context == null) {
      LoggerFactory.getTraceLogger().warn(TAG, "uploadAll: logging not initialized");
      return;
    }
    if (!PrivacyUtil.isUserAgreed(context)) {
      LoggerFactory.getTraceLogger().warn(TAG, "uploadAll: privacy not agreed, "
          + MdapStore.pendingFiles(context) + " pending log file(s) kept");
      return;
    }
    try {
      LoggerFactory.getTraceLogger().info(TAG, "uploadAll: sent " + MdapStore.uploadAll(context) + " record(s)");
    } catch (Exception e) {
      LoggerFactory.getTraceLogger().error(TAG, e);
    }
  }

  private static void write(String category, String type, JSONObject record) {
    MdapStore.write(category, putOrFail(record, "type", type));
  }

  private static JSONObject putOrFail(JSONObject record, String key, Object value) {
    try {
      return record.put(key, value);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
