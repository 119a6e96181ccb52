// Stand-in for EMAS APM's ActivityInjector: the hooks an activity calls around each lifecycle step.
// Pre hooks run before the step; the step is reported to AppLifecycleSubject once it has run.
package com.aliyun.emas.apm.performance;

import android.app.Activity;

import com.aliyun.emas.apm.lifecycle.AppLifecycleSubject;

public final class ActivityInjector {
  private ActivityInjector() {}

  private static AppLifecycleSubject subject() {
    return AppLifecycleSubject.getInstance();
  }

  public static void onActivityPreCreated(Activity activity) {}

  public static void onActivityPostCreated(Activity activity) {
    subject().activityCreated(activity, null);
  }

  public static void onActivityPreRestarted(Activity activity) {}

  public static void onActivityPostRestarted(Activity activity) {}

  public static void onActivityPreStarted(Activity activity) {
    subject().activityStarting(activity);
  }

  public static void onActivityPostStarted(Activity activity) {
    subject().activityStarted(activity);
  }

  public static void onActivityPreResumed(Activity activity) {}

  public static void onActivityPostResumed(Activity activity) {
    subject().activityResumed(activity);
  }

  public static void onActivityPrePaused(Activity activity) {}

  public static void onActivityPostPaused(Activity activity) {
    subject().activityPaused(activity);
  }

  public static void onActivityPreStopped(Activity activity) {}

  public static void onActivityPostStopped(Activity activity) {
    subject().activityStopped(activity);
  }

  public static void onActivityPreDestroyed(Activity activity) {}

  public static void onActivityPostDestroyed(Activity activity) {
    subject().activityDestroyed(activity);
  }
}
