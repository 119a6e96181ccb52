/*
 * Two layout fields, each compiling only while the app keeps a layout field of the same name; no
 * instance can be made.
 */
package com.mpaas.health.cases;

/**
 * The health cases module's layout resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$layout {
    public static final int activity_test = com.mivelia.tuanzi.R.layout.activity_test;
    public static final int fragment_test = com.mivelia.tuanzi.R.layout.fragment_test;

    private R$layout() {
    }
}
