/*
 * Four color fields, each compiling only while the app keeps a color field spelled the same way,
 * so a rename there breaks the build here; the private constructor allows no instance.
 */
package com.mpaas.diagnose.ui;

/**
 * The diagnose ui module's color resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$color {
    public static final int color_main = com.mivelia.tuanzi.R.color.color_main;
    public static final int divider = com.mivelia.tuanzi.R.color.divider;
    public static final int float_bg = com.mivelia.tuanzi.R.color.float_bg;
    public static final int float_txt = com.mivelia.tuanzi.R.color.float_txt;

    private R$color() {
    }
}
