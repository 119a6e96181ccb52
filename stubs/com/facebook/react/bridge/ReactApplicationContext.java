// Stand-in for React Native's ReactApplicationContext: the application context the host gives its
// modules, holding the activity that is resumed at the moment.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

public class ReactApplicationContext extends ContextWrapper {
  private WeakReference<Activity> currentActivity;

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
  }

  public Activity getCurrentActivity() {
    return currentActivity == null ? null : currentActivity.get();
  }

  /** Called by the host when an activity is resumed; it becomes the current activity. */
  public void onHostResume(Activity activity) {
    currentActivity = new WeakReference<>(activity);
  }

  /** Called by the host when an activity is destroyed; it stops being the current activity. */
  public void onHostDestroy(Activity activity) {
    if (getCurrentActivity() == activity) {
      currentActivity = null;
    }
  }
}
