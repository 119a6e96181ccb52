// Stand-in for androidx DrawableCompat: tinting through the platform Drawable API.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
  private DrawableCompat() {}

  /** From API 23 the platform drawable tints itself, so it is its own wrapper. */
  public static Drawable wrap(Drawable drawable) {
    return drawable;
  }

  public static void setTint(Drawable drawable, int tint) {
    drawable.setTint(tint);
  }
}
