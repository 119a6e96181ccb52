// Stand-in for EMAS APM's LifecycleObserver: the activity and app lifecycle events the SDK reports.
package com.aliyun.emas.apm.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface LifecycleObserver {
  default void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  default void onActivityStarted(Activity activity) {}

  default void onActivityResumed(Activity activity) {}

  default void onActivityPaused(Activity activity) {}

  default void onActivityStopped(Activity activity) {}

  default void onActivityDestroyed(Activity activity) {}

  default void onForeground(Activity activity) {}

  default void onBackground(Activity activity) {}
}
