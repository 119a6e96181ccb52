/*
 * Mirrors the config-service module's layout, string and view IDs from its R class into static
 * nested classes, each field copied from the R entry of the same name.
 */
package com.mpaas.demo.configservice.api;

import com.mpaas.demo.configservice.R;

/**
 * 模块资源 ID 的引用
 */
public final class ConfigServiceApiResources {

    public final static class layout {
        public final static int activity_configservice = R.layout.activity_configservice;
    }

    public final static class string {
        public final static int monitor_config_change = R.string.monitor_config_change;

        public final static int monitor_result = R.string.monitor_result;

        public final static int monitor_tip = R.string.monitor_tip;

        public final static int search = R.string.search;

        public final static int search_hint = R.string.search_hint;

        public final static int search_tip = R.string.search_tip;

        public final static int sync_config = R.string.sync_config;

        public final static int sync_tip = R.string.sync_tip;

        public final static int title = R.string.title;
    }

    /**
     * View IDs; search and sync_config also exist in string, where they read R.string instead of
     * R.id, so the nested class chosen decides which value a caller gets.
     */
    public final static class ConfigServiceApiIds {
        public final static int monitor_change = R.id.monitor_change;

        public final static int result = R.id.result;

        public final static int search = R.id.search;

        public final static int search_input = R.id.search_input;

        public final static int sync_config = R.id.sync_config;

        public final static int title_tab = R.id.title_tab;
    }
}
