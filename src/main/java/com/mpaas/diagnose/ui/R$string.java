/*
 * Four string fields, each compiling only while the app keeps a string field of the same name; the
 * private constructor allows no instance.
 */
package com.mpaas.diagnose.ui;

/**
 * The diagnose ui module's string resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$string {
    public static final int app_name = com.mivelia.tuanzi.R.string.app_name;
    public static final int biz_select_title = com.mivelia.tuanzi.R.string.biz_select_title;
    public static final int case_select_title = com.mivelia.tuanzi.R.string.case_select_title;
    public static final int title = com.mivelia.tuanzi.R.string.title;

    private R$string() {
    }
}
