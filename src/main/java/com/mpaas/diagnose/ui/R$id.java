/*
 * Twenty-four id fields in sorted order; each compiles only while the app keeps an id field
 * spelled the same way, so a rename on the app's side breaks this file at build time. Code that
 * imports the class reads its fields alone, as the private constructor allows no instance.
 */
package com.mpaas.diagnose.ui;

/**
 * The diagnose ui module's id resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$id {
    public static final int diagnose_main_lv = com.mivelia.tuanzi.R.id.diagnose_main_lv;
    /**
     * Seven dialog_diagnose_ names follow one another only because the fields are sorted by name.
     */
    public static final int dialog_diagnose_cancel_tv = com.mivelia.tuanzi.R.id.dialog_diagnose_cancel_tv;
    public static final int dialog_diagnose_not_pass_rb = com.mivelia.tuanzi.R.id.dialog_diagnose_not_pass_rb;
    public static final int dialog_diagnose_pass_rb = com.mivelia.tuanzi.R.id.dialog_diagnose_pass_rb;
    public static final int dialog_diagnose_report_tv = com.mivelia.tuanzi.R.id.dialog_diagnose_report_tv;
    public static final int dialog_diagnose_res_code_rg = com.mivelia.tuanzi.R.id.dialog_diagnose_res_code_rg;
    public static final int dialog_diagnose_res_msg_et = com.mivelia.tuanzi.R.id.dialog_diagnose_res_msg_et;
    public static final int dialog_diagnose_unexecuted_rb = com.mivelia.tuanzi.R.id.dialog_diagnose_unexecuted_rb;
    public static final int fv_health_close_iv = com.mivelia.tuanzi.R.id.fv_health_close_iv;
    public static final int fv_health_main_tv = com.mivelia.tuanzi.R.id.fv_health_main_tv;
    public static final int hd_description_tv = com.mivelia.tuanzi.R.id.hd_description_tv;
    public static final int hd_msg_title_tv = com.mivelia.tuanzi.R.id.hd_msg_title_tv;
    public static final int health_auto_btn = com.mivelia.tuanzi.R.id.health_auto_btn;
    public static final int health_main_lv = com.mivelia.tuanzi.R.id.health_main_lv;
    public static final int hf_result_tv = com.mivelia.tuanzi.R.id.hf_result_tv;
    /**
     * The seven item_ names also run together by sorting, and item_title_tv closes the group.
     */
    public static final int item_biz_tv = com.mivelia.tuanzi.R.id.item_biz_tv;
    public static final int item_des_tv = com.mivelia.tuanzi.R.id.item_des_tv;
    public static final int item_diagnose_msg_tv = com.mivelia.tuanzi.R.id.item_diagnose_msg_tv;
    public static final int item_res_code_tv = com.mivelia.tuanzi.R.id.item_res_code_tv;
    public static final int item_res_msg_tv = com.mivelia.tuanzi.R.id.item_res_msg_tv;
    public static final int item_res_tv = com.mivelia.tuanzi.R.id.item_res_tv;
    public static final int item_title_tv = com.mivelia.tuanzi.R.id.item_title_tv;
    public static final int select_main_lv = com.mivelia.tuanzi.R.id.select_main_lv;
    public static final int title_tv = com.mivelia.tuanzi.R.id.title_tv;

    /**
     * Private and empty, so the class serves only as a holder of static fields.
     */
    private R$id() {
    }
}
