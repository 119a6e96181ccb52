/*
 * Ten layout fields in sorted order, each compiling only while the app keeps a layout field of the
 * same name, so a rename there breaks the build here instead of a lookup at run time. The private
 * constructor allows no instance.
 */
package com.mpaas.diagnose.ui;

/**
 * The diagnose ui module's layout resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$layout {
    public static final int activity_base_select = com.mivelia.tuanzi.R.layout.activity_base_select;
    public static final int activity_diagnose = com.mivelia.tuanzi.R.layout.activity_diagnose;
    public static final int activity_health = com.mivelia.tuanzi.R.layout.activity_health;
    public static final int dialog_testcase_modify = com.mivelia.tuanzi.R.layout.dialog_testcase_modify;
    public static final int floatview_health = com.mivelia.tuanzi.R.layout.floatview_health;
    public static final int header_diagnose = com.mivelia.tuanzi.R.layout.header_diagnose;
    public static final int header_footer = com.mivelia.tuanzi.R.layout.header_footer;
    public static final int item_base_select = com.mivelia.tuanzi.R.layout.item_base_select;
    public static final int item_diagnose = com.mivelia.tuanzi.R.layout.item_diagnose;
    public static final int item_health = com.mivelia.tuanzi.R.layout.item_health;

    private R$layout() {
    }
}
