// Stand-in for androidx ViewCompat: window-insets calls delegated to the platform View.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
  private ViewCompat() {}

  public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
    if (listener == null) {
      view.setOnApplyWindowInsetsListener(null);
      return;
    }
    view.setOnApplyWindowInsetsListener(
        (v, insets) -> listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
  }

  public static void requestApplyInsets(View view) {
    view.requestApplyInsets();
  }
}
