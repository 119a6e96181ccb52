// Stand-in for androidx WindowCompat: edge-to-edge through the platform Window.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowCompat {
  private WindowCompat() {}

  public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
    if (Build.VERSION.SDK_INT >= 30) {
      window.setDecorFitsSystemWindows(decorFitsSystemWindows);
      return;
    }
    int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    View decor = window.getDecorView();
    int flags = decor.getSystemUiVisibility();
    decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
  }
}
