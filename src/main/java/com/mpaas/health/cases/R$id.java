/*
 * Three id fields, each compiling only while the app keeps an id field of the same name; the
 * private constructor allows no instance.
 */
package com.mpaas.health.cases;

/**
 * The health cases module's id resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$id {
    public static final int rl_container = com.mivelia.tuanzi.R.id.rl_container;
    public static final int tv_pageName = com.mivelia.tuanzi.R.id.tv_pageName;
    public static final int tv_title = com.mivelia.tuanzi.R.id.tv_title;

    private R$id() {
    }
}
