package com.mpaas.diagnose.ui.view;

import com.mpaas.diagnose.ui.R$color;
import com.mpaas.diagnose.ui.R$drawable;
import com.mpaas.diagnose.ui.R$id;
import com.mpaas.diagnose.ui.R$layout;
import com.mpaas.diagnose.ui.R$string;
import com.mpaas.diagnose.ui.R$style;

/**
 * 所有资源
 */
public final class R {
    public static final class string {
        /**
         * The project name
         */
        public static final int app_name = R$string.app_name;
        
        public static final int biz_select_title = R$string.biz_select_title;
        
        public static final int case_select_title = R$string.case_select_title;
        
        /**
         * Main title
         */
        public static final int title = R$string.title;
    }
    
    public static final class id {
        public static final int diagnose_main_lv = R$id.diagnose_main_lv;
        
        public static final int dialog_diagnose_cancel_tv = R$id.dialog_diagnose_cancel_tv;
        
        public static final int dialog_diagnose_not_pass_rb = R$id.dialog_diagnose_not_pass_rb;
        
        public static final int dialog_diagnose_pass_rb = R$id.dialog_diagnose_pass_rb;
        
        public static final int dialog_diagnose_report_tv = R$id.dialog_diagnose_report_tv;
        
        public static final int dialog_diagnose_res_code_rg = R$id.dialog_diagnose_res_code_rg;
        
        public static final int dialog_diagnose_res_msg_et = R$id.dialog_diagnose_res_msg_et;
        
        public static final int dialog_diagnose_unexecuted_rb = R$id.dialog_diagnose_unexecuted_rb;
        
        public static final int fv_health_close_iv = R$id.fv_health_close_iv;
        
        public static final int fv_health_main_tv = R$id.fv_health_main_tv;
        
        public static final int hd_description_tv = R$id.hd_description_tv;
        
        public static final int hd_msg_title_tv = R$id.hd_msg_title_tv;
        
        public static final int health_auto_btn = R$id.health_auto_btn;
        
        public static final int health_main_lv = R$id.health_main_lv;
        
        public static final int hf_result_tv = R$id.hf_result_tv;
        
        public static final int item_biz_tv = R$id.item_biz_tv;
        
        public static final int item_des_tv = R$id.item_des_tv;
        
        public static final int item_diagnose_msg_tv = R$id.item_diagnose_msg_tv;
        
        public static final int item_res_code_tv = R$id.item_res_code_tv;
        
        public static final int item_res_msg_tv = R$id.item_res_msg_tv;
        
        public static final int item_res_tv = R$id.item_res_tv;
        
        public static final int item_title_tv = R$id.item_title_tv;
        
        public static final int select_main_lv = R$id.select_main_lv;
        
        /**
         * title
         */
        public static final int title_tv = R$id.title_tv;
    }
    
    public static final class drawable {
        /**
         * Icon图
         */
        public static final int icon = R$drawable.icon;
        
        public static final int icon_devhelper_diagnose = R$drawable.icon_devhelper_diagnose;
        
        public static final int icon_float_view_close = R$drawable.icon_float_view_close;
    }
    
    public static final class color {
        public static final int color_main = R$color.color_main;
        
        public static final int divider = R$color.divider;
        
        public static final int float_bg = R$color.float_bg;
        
        public static final int float_txt = R$color.float_txt;
    }
    
    public static final class style {
        /**
         * 通用弹窗透明背景样式
         */
        public static final int mp_diagnose_ui_noTitleTransBgDialogStyle = R$style.mp_diagnose_ui_noTitleTransBgDialogStyle;
        
        public static final int permission_style = R$style.permission_style;
    }
    
    public static final class layout {
        public static final int activity_base_select = R$layout.activity_base_select;
        
        public static final int activity_diagnose = R$layout.activity_diagnose;
        
        public static final int activity_health = R$layout.activity_health;
        
        public static final int dialog_testcase_modify = R$layout.dialog_testcase_modify;
        
        public static final int floatview_health = R$layout.floatview_health;
        
        public static final int header_diagnose = R$layout.header_diagnose;
        
        public static final int header_footer = R$layout.header_footer;
        
        public static final int item_base_select = R$layout.item_base_select;
        
        public static final int item_diagnose = R$layout.item_diagnose;
        
        public static final int item_health = R$layout.item_health;
    }
}
