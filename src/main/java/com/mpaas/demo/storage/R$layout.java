/*
 * Forwards the two storage layout ids to the app's R, and the private constructor leaves only
 * static access.
 */
package com.mpaas.demo.storage;

/**
 * The storage module's layout resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$layout {
    public static final int activity_storage = com.mivelia.tuanzi.R.layout.activity_storage;
    public static final int item_storage = com.mivelia.tuanzi.R.layout.item_storage;

    private R$layout() {
    }
}
