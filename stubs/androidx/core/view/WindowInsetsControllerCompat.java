// Stand-in for androidx WindowInsetsControllerCompat: light system-bar appearance through the
// platform's system UI visibility flags on the decor view.
package androidx.core.view;

import android.view.View;
import android.view.Window;

public final class WindowInsetsControllerCompat {
  private final View view;

  /**
   * The window is unused: flags go on the view at every API level, where androidx uses
   * WindowInsetsController from API 30.
   */
  public WindowInsetsControllerCompat(Window window, View view) {
    this.view = view;
  }

  public boolean isAppearanceLightStatusBars() {
    return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
  }

  public void setAppearanceLightStatusBars(boolean light) {
    setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
  }

  public boolean isAppearanceLightNavigationBars() {
    return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
  }

  public void setAppearanceLightNavigationBars(boolean light) {
    setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
  }

  private void setFlag(int flag, boolean on) {
    int flags = view.getSystemUiVisibility();
    view.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
  }
}
