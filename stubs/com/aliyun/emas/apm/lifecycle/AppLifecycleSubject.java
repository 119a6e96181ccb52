// Stand-in for EMAS APM's AppLifecycleSubject: fed by the activity injector's hooks, it tells its
// observers about each lifecycle step and about the app going to the foreground or background.
package com.aliyun.emas.apm.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifecycleSubject {
  private static final AppLifecycleSubject INSTANCE = new AppLifecycleSubject();

  private final CopyOnWriteArrayList<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
  private final Set<Activity> startedActivities =
      Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

  private AppLifecycleSubject() {}

  public static AppLifecycleSubject getInstance() {
    return INSTANCE;
  }

  public void addObserver(LifecycleObserver observer) {
    observers.addIfAbsent(observer);
  }

  public void removeObserver(LifecycleObserver observer) {
    observers.remove(observer);
  }

  public void activityCreated(Activity activity, Bundle savedInstanceState) {
    for (LifecycleObserver o : observers) o.onActivityCreated(activity, savedInstanceState);
  }

  /** Whether another activity of the same application is started. */
  private boolean othersStarted(Activity activity) {
    for (Activity started : startedActivities) {
      if (started != activity && started.getApplication() == activity.getApplication()) {
        return true;
      }
    }
    return false;
  }

  /** Before the first activity starts, the app comes to the foreground. */
  public void activityStarting(Activity activity) {
    if (!othersStarted(activity)) {
      for (LifecycleObserver o : observers) o.onForeground(activity);
    }
  }

  public void activityStarted(Activity activity) {
    startedActivities.add(activity);
    for (LifecycleObserver o : observers) o.onActivityStarted(activity);
  }

  public void activityResumed(Activity activity) {
    for (LifecycleObserver o : observers) o.onActivityResumed(activity);
  }

  public void activityPaused(Activity activity) {
    for (LifecycleObserver o : observers) o.onActivityPaused(activity);
  }

  /** Once the last started activity stops, the app is in the background. */
  public void activityStopped(Activity activity) {
    startedActivities.remove(activity);
    for (LifecycleObserver o : observers) o.onActivityStopped(activity);
    if (!othersStarted(activity)) {
      for (LifecycleObserver o : observers) o.onBackground(activity);
    }
  }

  public void activityDestroyed(Activity activity) {
    for (LifecycleObserver o : observers) o.onActivityDestroyed(activity);
  }
}
