// Stand-in for mPaaS monitor's XPathHelper (the SDK can't be had here): places a view within a
// parent of a kind the helper knows, for the view's path in behaviour logs.
package com.alipay.mobile.monitor.track.xpath;

import android.view.View;
import android.view.ViewParent;

public interface XPathHelper {
  /** Whether this helper knows parents of this kind. */
  boolean matchesParent(ViewParent parent);

  /** The position of view within parent; index is its child index. */
  int getPosition(ViewParent parent, View view, int index);
}
