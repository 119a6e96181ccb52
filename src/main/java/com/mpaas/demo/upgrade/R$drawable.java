/*
 * Forwards the single drawable id appicon to the app's R, and the private constructor blocks
 * instances.
 */
package com.mpaas.demo.upgrade;

/**
 * The upgrade module's drawable resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$drawable {
    public static final int appicon = com.mivelia.tuanzi.R.drawable.appicon;

    private R$drawable() {
    }
}
