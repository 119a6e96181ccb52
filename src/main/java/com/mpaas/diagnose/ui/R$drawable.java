/*
 * Three drawable fields; each compiles only while the app has a drawable field of that name, and
 * the private constructor allows no instance.
 */
package com.mpaas.diagnose.ui;

/**
 * The diagnose ui module's drawable resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$drawable {
    public static final int icon = com.mivelia.tuanzi.R.drawable.icon;
    public static final int icon_devhelper_diagnose = com.mivelia.tuanzi.R.drawable.icon_devhelper_diagnose;
    public static final int icon_float_view_close = com.mivelia.tuanzi.R.drawable.icon_float_view_close;

    private R$drawable() {
    }
}
