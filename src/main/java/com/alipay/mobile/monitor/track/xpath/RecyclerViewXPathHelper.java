/*
 * Resolves a view's position inside a RecyclerView parent for XPath-style tracking. matchesParent
 * first checks a cached probe for the RecyclerView library and then does an instanceof check.
 * getPosition casts the parent and returns the child's adapter position, or -1 on any failure, so
 * callers are expected to call matchesParent first.
 */
package com.alipay.mobile.monitor.track.xpath;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class RecyclerViewXPathHelper implements XPathHelper {

    /**
     * Tri-state cache: null means not probed yet; after the first probe it holds the result for
     * the lifetime of this helper instance.
     */
    private Boolean recyclerViewPresent = null;

    private boolean isRecyclerViewPresent() {
        if (recyclerViewPresent == null) {
            Class<?> recyclerViewClass = null;
            try {
                // The support-library class is looked up by name; if it is absent, the throw is
                // swallowed and the variable stays null.
                recyclerViewClass = Class.forName("android.support.v7.widget.RecyclerView");
            } catch (Throwable tr) {
                //ignore
            }
            if (recyclerViewClass == null) {
                // Reading a static field forces the AndroidX class to load; if it is missing, a
                // linkage error is thrown and caught, so the cached result becomes false.
                try {
                    // 访问 AndroidX RecyclerView 的静态字段，确认该类可用
                    int probe = RecyclerView.T0;
                    recyclerViewClass = RecyclerView.class;
                } catch (Throwable tr) {
                    //ignore
                }
            }
            recyclerViewPresent = recyclerViewClass != null;
        }
        return recyclerViewPresent;
    }

    @Override
    public boolean matchesParent(ViewParent parent) {
        return isRecyclerViewPresent() && parent instanceof RecyclerView;
    }

    @Override
    public int getPosition(ViewParent parent, View view, int index) {
        try {
            // A view with no adapter position yields RecyclerView.NO_POSITION (-1); a parent that
            // is not a RecyclerView throws ClassCastException, which is logged below, and the
            // method returns -1.
            return ((RecyclerView) parent).getChildAdapterPosition(view);
        } catch (Throwable tr) {
            LoggerFactory.getTraceLogger().error("RecyclerViewXPathHelper",tr);
        }
        return -1;
    }
}
