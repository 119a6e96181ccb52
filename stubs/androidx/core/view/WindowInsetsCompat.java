// Stand-in for androidx WindowInsetsCompat: the platform WindowInsets read by inset type.
package androidx.core.view;

import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
  private final WindowInsets insets;

  private WindowInsetsCompat(WindowInsets insets) {
    this.insets = insets;
  }

  public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
    return new WindowInsetsCompat(insets);
  }

  public WindowInsets toWindowInsets() {
    return insets;
  }

  /** The insets of the given {@link Type} mask; before API 30, the system window insets. */
  public Insets getInsets(int typeMask) {
    if (Build.VERSION.SDK_INT >= 30) {
      android.graphics.Insets i = insets.getInsets(typeMask);
      return Insets.of(i.left, i.top, i.right, i.bottom);
    }
    // Before API 30 the mask is ignored, even for displayCutout, unlike androidx, which reads each
    // type separately.
    return Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
  }

  public static final class Type {
    private Type() {}

    public static int systemBars() {
      return Build.VERSION.SDK_INT >= 30 ? WindowInsets.Type.systemBars() : 1 | 2 | 4;
    }

    public static int displayCutout() {
      return Build.VERSION.SDK_INT >= 30 ? WindowInsets.Type.displayCutout() : 1 << 7;
    }
  }
}
