// Stand-in for Expo's ReactActivityDelegateWrapper: wraps the app's ReactActivityDelegate and
// forwards the activity's lifecycle and back press to it; the Expo modules hear of the activity going
// to the background and being destroyed.
package expo.modules;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

import expo.modules.adapters.react.NativeModulesProxy;
import expo.modules.kotlin.AppContext;

public class ReactActivityDelegateWrapper extends ReactActivityDelegate {
  private final ReactActivityDelegate delegate;

  public ReactActivityDelegateWrapper(
      ReactActivity activity, boolean isNewArchitectureEnabled, ReactActivityDelegate delegate) {
    super(activity, delegate.getMainComponentName());
    this.delegate = delegate;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    delegate.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    delegate.onResume();
  }

  @Override
  public void onPause() {
    delegate.onPause();
    expoAppContext().onHostPause();
  }

  @Override
  public void onDestroy() {
    delegate.onDestroy();
    expoAppContext().onHostDestroy();
  }

  @Override
  public boolean onBackPressed() {
    return delegate.onBackPressed();
  }

  private AppContext expoAppContext() {
    return ((NativeModulesProxy) getReactHost().getNativeModule(NativeModulesProxy.NAME)).getAppContext();
  }
}
