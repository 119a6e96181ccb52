/*
 * Holds one layout id, layout_sync, copied from the app's R, and is never instantiated.
 */
package com.mpaas.demo.sync;

/**
 * The sync module's layout resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$layout {
    public static final int layout_sync = com.mivelia.tuanzi.R.layout.layout_sync;

    private R$layout() {
    }
}
