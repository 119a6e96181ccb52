/*
 * Thirty-two string fields, each compiling only while the app keeps a string field of the same
 * name, so a rename there breaks this file at build time instead of failing at run time. Code that
 * imports this class reads its fields alone, since the private constructor allows no instance.
 */
package com.mpaas.demo.upgrade;

/**
 * The upgrade module's string resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$string {
    /**
     * The names run in sorted order, with an underscore sorting before a letter, as
     * download_finish before downloading shows; a new name belongs at its sorted place.
     */
    public static final int apk_path = com.mivelia.tuanzi.R.string.apk_path;
    public static final int cancel = com.mivelia.tuanzi.R.string.cancel;
    public static final int checking_upgrade = com.mivelia.tuanzi.R.string.checking_upgrade;
    public static final int cur_ver_is = com.mivelia.tuanzi.R.string.cur_ver_is;
    public static final int custom_interval_upgrade = com.mivelia.tuanzi.R.string.custom_interval_upgrade;
    public static final int custom_interval_upgrade_tip = com.mivelia.tuanzi.R.string.custom_interval_upgrade_tip;
    public static final int data_invalid = com.mivelia.tuanzi.R.string.data_invalid;
    public static final int default_interval_upgrade = com.mivelia.tuanzi.R.string.default_interval_upgrade;
    public static final int default_interval_upgrade_tip = com.mivelia.tuanzi.R.string.default_interval_upgrade_tip;
    public static final int download_cancel = com.mivelia.tuanzi.R.string.download_cancel;
    public static final int download_exception = com.mivelia.tuanzi.R.string.download_exception;
    public static final int download_finish = com.mivelia.tuanzi.R.string.download_finish;
    public static final int downloading = com.mivelia.tuanzi.R.string.downloading;
    /**
     * Six fast_check names in sorted order: fast_check_tip comes last, after the _get and _has
     * pairs, only because of that ordering.
     */
    public static final int fast_check = com.mivelia.tuanzi.R.string.fast_check;
    public static final int fast_check_get = com.mivelia.tuanzi.R.string.fast_check_get;
    public static final int fast_check_get_tip = com.mivelia.tuanzi.R.string.fast_check_get_tip;
    public static final int fast_check_has = com.mivelia.tuanzi.R.string.fast_check_has;
    public static final int fast_check_has_tip = com.mivelia.tuanzi.R.string.fast_check_has_tip;
    public static final int fast_check_tip = com.mivelia.tuanzi.R.string.fast_check_tip;
    public static final int force_upgrade = com.mivelia.tuanzi.R.string.force_upgrade;
    public static final int has_no_new_version = com.mivelia.tuanzi.R.string.has_no_new_version;
    public static final int install = com.mivelia.tuanzi.R.string.install;
    public static final int install_new = com.mivelia.tuanzi.R.string.install_new;
    public static final int multi_upgrade = com.mivelia.tuanzi.R.string.multi_upgrade;
    public static final int notice = com.mivelia.tuanzi.R.string.notice;
    public static final int single_upgrade = com.mivelia.tuanzi.R.string.single_upgrade;
    public static final int unknown_upgrade_state = com.mivelia.tuanzi.R.string.unknown_upgrade_state;
    public static final int upgrade = com.mivelia.tuanzi.R.string.upgrade;
    public static final int upgrade_exception = com.mivelia.tuanzi.R.string.upgrade_exception;
    public static final int upgrade_less_than_interval = com.mivelia.tuanzi.R.string.upgrade_less_than_interval;
    public static final int upgrade_release = com.mivelia.tuanzi.R.string.upgrade_release;
    public static final int warning_updating = com.mivelia.tuanzi.R.string.warning_updating;

    /**
     * Private and empty: the class holds only static fields, so nothing outside it may create an
     * instance.
     */
    private R$string() {
    }
}
