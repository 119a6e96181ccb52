/*
 * Two style fields, each compiling only while the app keeps a style field spelled the same way; no
 * instance can be made.
 */
package com.mpaas.diagnose.ui;

/**
 * The diagnose ui module's style resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$style {
    public static final int mp_diagnose_ui_noTitleTransBgDialogStyle = com.mivelia.tuanzi.R.style.mp_diagnose_ui_noTitleTransBgDialogStyle;
    public static final int permission_style = com.mivelia.tuanzi.R.style.permission_style;

    private R$style() {
    }
}
