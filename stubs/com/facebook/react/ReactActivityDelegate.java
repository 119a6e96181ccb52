// Stand-in for React Native's ReactActivityDelegate: starts the main component in the activity and
// tells the host about the activity's lifecycle. No JavaScript runs, so the root view stays empty.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  protected ReactHost getReactHost() {
    return ((ReactApplication) activity.getApplication()).getReactHost();
  }

  public void onCreate(Bundle savedInstanceState) {
    if (mainComponentName != null) {
      loadApp(mainComponentName);
    }
  }

  /** Starts the component registered as appKey: here, an empty root view. */
  protected void loadApp(String appKey) {
    activity.setContentView(new FrameLayout(activity));
  }

  public void onResume() {
    getReactHost().onHostResume(activity, (DefaultHardwareBackBtnHandler) activity);
  }

  /**
   * This is empty in this stub. React Native's delegate tells the host that the activity paused
   * (onHostPause).
   */
  public void onPause() {}

  public void onDestroy() {
    getReactHost().onHostDestroy(activity);
  }

  public boolean onBackPressed() {
    return getReactHost().onBackPressed();
  }
}
