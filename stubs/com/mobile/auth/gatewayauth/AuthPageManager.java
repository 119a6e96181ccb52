// Stand-in part of the Aliyun phone-number auth SDK: the helper's auth page state (its field c), with
// a weak reference to the page while it is shown (field q) and the page animations by resource name.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

import java.lang.ref.WeakReference;

final class AuthPageManager {
  WeakReference<LoginAuthActivity> q;

  LoginAuthActivity page() {
    return q == null ? null : q.get();
  }

  /** Applies an {in, out} pair of anim resource names, as set by setAuthPageActIn/Out. */
  void overrideTransition(Activity activity, Object[] pair) {
    if (pair == null) {
      return;
    }
    int in = activity.getResources().getIdentifier((String) pair[0], "anim", activity.getPackageName());
    int out = activity.getResources().getIdentifier((String) pair[1], "anim", activity.getPackageName());
    if (in != 0 || out != 0) {
      activity.overridePendingTransition(in, out);
    }
  }
}
