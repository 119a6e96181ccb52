/*
 * Holds only static ints, each read from the same-named id in the app's R, so code that uses this
 * package gets the app's values.
 */
package com.mpaas.demo.storage;

/**
 * The storage module's id resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$id {
    public static final int item_storage_first_tv = com.mivelia.tuanzi.R.id.item_storage_first_tv;
    public static final int item_storage_second_tv = com.mivelia.tuanzi.R.id.item_storage_second_tv;
    public static final int storage_main_btn = com.mivelia.tuanzi.R.id.storage_main_btn;
    public static final int storage_main_lv = com.mivelia.tuanzi.R.id.storage_main_lv;
    public static final int storage_main_tv = com.mivelia.tuanzi.R.id.storage_main_tv;
    /**
     * title_atb reads the same app R entry as the sync and upgrade R$id classes, so all three
     * always hold equal values.
     */
    public static final int title_atb = com.mivelia.tuanzi.R.id.title_atb;

    private R$id() {
    }
}
