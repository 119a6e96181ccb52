/*
 * Re-exposes resource IDs of the analytics module's generated R class under one public holder,
 * grouped into static nested classes for layouts, strings, view IDs and colors. Each field is an
 * int copied from the R entry of the same name, so a caller reaching an ID through this holder
 * gets exactly the value R holds. Because every initializer names an R entry directly, deleting or
 * renaming a resource in the module makes this file fail to compile until the matching field here
 * is changed too.
 */
package com.mpaas.demo.analytics.api;

import com.mpaas.demo.analytics.R;

/**
 * 模块资源 ID 的引用
 */
public final class AnalyticsApiResources {

    /**
     * Layout resource IDs; each field name matches its R.layout entry one to one.
     */
    public final static class layout {
        public final static int activity_analytics = R.layout.activity_analytics;

        public final static int activity_automation = R.layout.activity_automation;

        public final static int fragment_1 = R.layout.fragment_1;

        public final static int fragment_2 = R.layout.fragment_2;
    }

    /**
     * String resource IDs. Some names here also appear in AnalyticsApiIds, such as anr_log_btn,
     * automation_title and user_active_tips, but the two fields read different R types (R.string
     * versus R.id), so they hold separate values and the enclosing class name decides which one a
     * caller gets.
     */
    public final static class string {
        public final static int analytic_title = R.string.analytic_title;

        public final static int anr_log_btn = R.string.anr_log_btn;

        public final static int anr_log_result = R.string.anr_log_result;

        public final static int anr_log_tips = R.string.anr_log_tips;

        public final static int automation_fragment1 = R.string.automation_fragment1;

        public final static int automation_fragment2 = R.string.automation_fragment2;

        public final static int automation_log_btn = R.string.automation_log_btn;

        public final static int automation_log_tips = R.string.automation_log_tips;

        public final static int automation_scroll_tips = R.string.automation_scroll_tips;

        public final static int automation_tab1 = R.string.automation_tab1;

        public final static int automation_tab2 = R.string.automation_tab2;

        public final static int automation_title = R.string.automation_title;

        public final static int automation_view1 = R.string.automation_view1;

        public final static int automation_view2 = R.string.automation_view2;

        public final static int automation_view_tab1 = R.string.automation_view_tab1;

        public final static int automation_view_tab2 = R.string.automation_view_tab2;

        public final static int behavior_log_btn = R.string.behavior_log_btn;

        public final static int behavior_log_result = R.string.behavior_log_result;

        public final static int block_log_btn = R.string.block_log_btn;

        public final static int block_log_result = R.string.block_log_result;

        public final static int block_log_tips = R.string.block_log_tips;

        public final static int close_launch_anr_switch = R.string.close_launch_anr_switch;

        public final static int crash_log_btn = R.string.crash_log_btn;

        public final static int crash_log_tips = R.string.crash_log_tips;

        public final static int log_report_btn = R.string.log_report_btn;

        public final static int mock_crash = R.string.mock_crash;

        public final static int open_launch_anr_btn = R.string.open_launch_anr_btn;

        public final static int open_launch_anr_switch = R.string.open_launch_anr_switch;

        public final static int open_launch_anr_switch_tips = R.string.open_launch_anr_switch_tips;

        public final static int performance_log_result = R.string.performance_log_result;

        public final static int report_log_result = R.string.report_log_result;

        public final static int report_log_tips = R.string.report_log_tips;

        public final static int user_active_btn = R.string.user_active_btn;

        public final static int user_active_result = R.string.user_active_result;

        public final static int user_active_tips = R.string.user_active_tips;
    }

    /**
     * View IDs from R.id. Unlike the other nested classes, this one is not named after its R
     * counterpart, so callers write AnalyticsApiIds.container where code using R directly would
     * write R.id.container.
     */
    public final static class AnalyticsApiIds {
        public final static int analytics_title = R.id.analytics_title;

        public final static int anr_log_btn = R.id.anr_log_btn;

        public final static int automation_log_btn = R.id.automation_log_btn;

        public final static int automation_title = R.id.automation_title;

        public final static int behavior_log_btn = R.id.behavior_log_btn;

        public final static int block_log_btn = R.id.block_log_btn;

        public final static int container = R.id.container;

        public final static int crash_log_btn = R.id.crash_log_btn;

        public final static int log_report_btn = R.id.log_report_btn;

        public final static int open_launch_anr_btn = R.id.open_launch_anr_btn;

        public final static int tab = R.id.tab;

        public final static int text1 = R.id.text1;

        public final static int text2 = R.id.text2;

        public final static int user_active_btn = R.id.user_active_btn;

        public final static int user_active_tips = R.id.user_active_tips;

        public final static int view_tab = R.id.view_tab;
    }

    /**
     * Color resource IDs copied from R.color; these are resource IDs, not ARGB values, so they
     * must be resolved through the Android resources before being used as colors.
     */
    public final static class color {
        public final static int view1 = R.color.view1;

        public final static int view2 = R.color.view2;

        public final static int white = R.color.white;
    }
}
