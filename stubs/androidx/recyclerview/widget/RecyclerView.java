// Stand-in for androidx RecyclerView (not served here): a ViewGroup whose children sit in adapter
// order, so a direct child's adapter position is its index. T0 is the static field the XPath helper
// reads to see that the class loads (not a constant, so the read loads the class).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
  public static int T0;

  public RecyclerView(Context context) {
    super(context);
  }

  public int getChildAdapterPosition(View child) {
    if (child.getParent() != this) {
      throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
    }
    return indexOfChild(child);
  }

  /**
   * Children are never positioned here, unlike RecyclerView, whose LayoutManager lays them out.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
