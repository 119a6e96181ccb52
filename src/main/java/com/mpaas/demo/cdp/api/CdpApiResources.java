/*
 * Collects the CDP module's resource IDs into one public holder whose static nested classes mirror
 * R.layout, R.string and R.id. Every field is an int read from the R entry with the identical
 * name, so the holder adds no values of its own and agrees with R. Callers pick a resource through
 * the nested class, for example CdpApiResources.CdpApiIds.title_text, instead of naming R
 * directly. Since each initializer refers to a concrete R entry, removing a layout, string or ID
 * from the module's resources breaks compilation here until the field is removed as well; adding a
 * resource does not add a field.
 */
package com.mpaas.demo.cdp.api;

import com.mpaas.demo.cdp.R;

/**
 * 模块资源 ID 的引用
 */
public final class CdpApiResources {

    /**
     * Layout resource IDs. Each initializer must name an R.layout entry exactly as the layout
     * resource is named, so the right-hand side can only change together with the resource itself;
     * the left-hand field name could differ, but then it would no longer match R.
     */
    public final static class layout {
        public final static int mcdp_activity_test_ui_view = R.layout.mcdp_activity_test_ui_view;

        public final static int mcdp_demo_actiivty_annoucement_fulllocation = R.layout.mcdp_demo_actiivty_annoucement_fulllocation;

        public final static int mp_cdp_demo_activity_dynamic = R.layout.mp_cdp_demo_activity_dynamic;

        public final static int mp_cdp_demo_activity_feature = R.layout.mp_cdp_demo_activity_feature;

        public final static int mp_cdp_demo_activity_feature_new = R.layout.mp_cdp_demo_activity_feature_new;

        public final static int mp_cdp_demo_activity_feature_show = R.layout.mp_cdp_demo_activity_feature_show;

        public final static int mp_cdp_demo_activity_location = R.layout.mp_cdp_demo_activity_location;

        public final static int mp_cdp_demo_activity_multi_style = R.layout.mp_cdp_demo_activity_multi_style;

        public final static int mp_cdp_demo_activity_pit = R.layout.mp_cdp_demo_activity_pit;

        public final static int mp_cdp_demo_activity_splash = R.layout.mp_cdp_demo_activity_splash;

        public final static int mp_cdp_demo_activity_test = R.layout.mp_cdp_demo_activity_test;

        public final static int mp_cdp_demo_text = R.layout.mp_cdp_demo_text;

        public final static int mp_cdp_demp_activity_feature_show2 = R.layout.mp_cdp_demp_activity_feature_show2;
    }

    /**
     * String resource IDs. Several names repeat in CdpApiIds, for example cdp_test_ui_view,
     * feature_add_feature and feature_new_activity; the field here holds the R.string value and
     * the one there holds the R.id value, so the two are not interchangeable even though they read
     * alike.
     */
    public final static class string {
        public final static int announcement = R.string.announcement;

        public final static int banner = R.string.banner;

        public final static int bottom = R.string.bottom;

        public final static int cancel = R.string.cancel;

        public final static int cdp = R.string.cdp;

        public final static int cdp_test = R.string.cdp_test;

        public final static int cdp_test_ui_view = R.string.cdp_test_ui_view;

        public final static int content_text = R.string.content_text;

        public final static int custom_space_code = R.string.custom_space_code;

        public final static int dynamic_view_content_1 = R.string.dynamic_view_content_1;

        public final static int dynamic_view_content_2 = R.string.dynamic_view_content_2;

        public final static int dynamic_view_content_3 = R.string.dynamic_view_content_3;

        public final static int dynamic_view_list_1 = R.string.dynamic_view_list_1;

        public final static int dynamic_view_list_2 = R.string.dynamic_view_list_2;

        public final static int dynamic_view_list_3 = R.string.dynamic_view_list_3;

        public final static int feature_add_feature = R.string.feature_add_feature;

        public final static int feature_add_feature_adcode = R.string.feature_add_feature_adcode;

        public final static int feature_new_activity = R.string.feature_new_activity;

        public final static int feature_new_activity_adcode = R.string.feature_new_activity_adcode;

        public final static int float_top = R.string.float_top;

        public final static int footer = R.string.footer;

        public final static int full = R.string.full;

        public final static int h5_popup = R.string.h5_popup;

        public final static int h5_popup_native = R.string.h5_popup_native;

        public final static int header = R.string.header;

        public final static int input_space_code = R.string.input_space_code;

        public final static int list = R.string.list;

        public final static int location = R.string.location;

        public final static int multi_style = R.string.multi_style;

        public final static int ok = R.string.ok;

        public final static int popup = R.string.popup;

        public final static int rotation = R.string.rotation;

        public final static int show_user_id = R.string.show_user_id;

        public final static int splash = R.string.splash;

        public final static int top = R.string.top;

        public final static int upload_log = R.string.upload_log;
    }

    /**
     * View IDs from R.id, placed in a class named CdpApiIds rather than id, so callers qualify
     * them as CdpApiIds.name. This class only copies the values; it does not record or check which
     * of the layouts above declares each view.
     */
    public final static class CdpApiIds {
        /**
         * Same name as string.cdp_test_ui_view but carries the R.id value, not the R.string one;
         * use this one when looking up a view and the string field when loading text.
         */
        public final static int cdp_test_ui_view = R.id.cdp_test_ui_view;

        public final static int cdp_test_ui_view_txt = R.id.cdp_test_ui_view_txt;

        public final static int dynamic_content_lv = R.id.dynamic_content_lv;

        public final static int dynamic_content_rl = R.id.dynamic_content_rl;

        public final static int dynamic_content_tv = R.id.dynamic_content_tv;

        /**
         * Shares its name with string.feature_add_feature; the CdpApiIds qualifier is what selects
         * the R.id value here.
         */
        public final static int feature_add_feature = R.id.feature_add_feature;

        public final static int feature_new_activity = R.id.feature_new_activity;

        public final static int feature_show_adcode = R.id.feature_show_adcode;

        public final static int feature_show_adcode_bottom = R.id.feature_show_adcode_bottom;

        public final static int feature_show_adcode_center = R.id.feature_show_adcode_center;

        public final static int feature_show_adcode_top = R.id.feature_show_adcode_top;

        public final static int location_bottom_btn = R.id.location_bottom_btn;

        public final static int location_float_top_btn = R.id.location_float_top_btn;

        public final static int location_footer_btn = R.id.location_footer_btn;

        public final static int location_full_btn = R.id.location_full_btn;

        public final static int location_header_btn = R.id.location_header_btn;

        public final static int location_top_btn = R.id.location_top_btn;

        public final static int mock_bank_feature_show = R.id.mock_bank_feature_show;

        public final static int mock_bank_feature_show2 = R.id.mock_bank_feature_show2;

        public final static int multi_style_announcement_best_practice = R.id.multi_style_announcement_best_practice;

        public final static int multi_style_announcement_btn = R.id.multi_style_announcement_btn;

        public final static int multi_style_banner_best_practice = R.id.multi_style_banner_best_practice;

        public final static int multi_style_banner_btn = R.id.multi_style_banner_btn;

        public final static int multi_style_h5_btn = R.id.multi_style_h5_btn;

        public final static int multi_style_h5_native_btn = R.id.multi_style_h5_native_btn;

        public final static int multi_style_list_btn = R.id.multi_style_list_btn;

        public final static int multi_style_rotation_btn = R.id.multi_style_rotation_btn;

        public final static int multi_style_single_best_practice = R.id.multi_style_single_best_practice;

        public final static int multi_style_splash_btn = R.id.multi_style_splash_btn;

        /**
         * pit_cdp_cav and its _top, _center, _center_two and _bottom variants are five separate
         * R.id entries, each with its own value.
         */
        public final static int pit_cdp_cav = R.id.pit_cdp_cav;

        public final static int pit_cdp_cav_bottom = R.id.pit_cdp_cav_bottom;

        public final static int pit_cdp_cav_center = R.id.pit_cdp_cav_center;

        public final static int pit_cdp_cav_center_two = R.id.pit_cdp_cav_center_two;

        public final static int pit_cdp_cav_top = R.id.pit_cdp_cav_top;

        public final static int pit_content_rl = R.id.pit_content_rl;

        public final static int pit_content_tv = R.id.pit_content_tv;

        public final static int request_start_up_page = R.id.request_start_up_page;

        public final static int test_content_1_btn = R.id.test_content_1_btn;

        public final static int test_content_2_btn = R.id.test_content_2_btn;

        public final static int test_content_3_btn = R.id.test_content_3_btn;

        public final static int test_custom_space_code = R.id.test_custom_space_code;

        public final static int test_list_1_btn = R.id.test_list_1_btn;

        public final static int test_list_2_btn = R.id.test_list_2_btn;

        public final static int test_list_3_btn = R.id.test_list_3_btn;

        public final static int test_upload_log_btn = R.id.test_upload_log_btn;

        public final static int title_atb = R.id.title_atb;

        public final static int title_text = R.id.title_text;

        public final static int v_show_id = R.id.v_show_id;
    }
}
