/*
 * Compiles only while the app keeps a layout field named activity_upgrade; the private constructor
 * means the class is read, never instantiated.
 */
package com.mpaas.demo.upgrade;

/**
 * The upgrade module's layout resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$layout {
    public static final int activity_upgrade = com.mivelia.tuanzi.R.layout.activity_upgrade;

    private R$layout() {
    }
}
