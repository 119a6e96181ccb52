// Stand-in for the old support library's RecyclerView (not served here): a ViewGroup whose children
// sit in adapter order, so a direct child's adapter position is its index.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
  public RecyclerView(Context context) {
    super(context);
  }

  public int getChildAdapterPosition(View child) {
    if (child.getParent() != this) {
      throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
    }
    return indexOfChild(child);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
