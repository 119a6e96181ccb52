// Stand-in for androidx RecyclerView (not served here): only the static field the XPath helper reads
// to see that the class loads (not a constant, so the read loads the class).
package androidx.recyclerview.widget;

public class RecyclerView {
  public static int T0;
}
