/*
 * Forwards the upgrade screen's view ids to the same-named app R entries. Each is an int for
 * findViewById, which returns null when the current layout lacks it.
 */
package com.mpaas.demo.upgrade;

/**
 * The upgrade module's id resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$id {
    /**
     * title_atb reads the same app R entry as the storage and sync classes, so a lookup with any
     * of them finds the same view.
     */
    public static final int title_atb = com.mivelia.tuanzi.R.id.title_atb;
    public static final int upgrade_cur_version_tv = com.mivelia.tuanzi.R.id.upgrade_cur_version_tv;
    public static final int upgrade_custom_interval_btn = com.mivelia.tuanzi.R.id.upgrade_custom_interval_btn;
    public static final int upgrade_default_interval_btn = com.mivelia.tuanzi.R.id.upgrade_default_interval_btn;
    public static final int upgrade_fast_check_btn = com.mivelia.tuanzi.R.id.upgrade_fast_check_btn;
    public static final int upgrade_fast_check_get_btn = com.mivelia.tuanzi.R.id.upgrade_fast_check_get_btn;
    public static final int upgrade_fast_check_has_btn = com.mivelia.tuanzi.R.id.upgrade_fast_check_has_btn;

    private R$id() {
    }
}
