/*
 * Holds resource IDs for animations, a raw resource and styles, grouped in nested classes by
 * resource type the way a generated R class is; none of the holders can be instantiated.
 */
package com.fenrovo;

/**
 * 资源 ID 类。
 */
public final class AliAuthResources {

    private AliAuthResources() {
    }

    /**
     * 动画资源。
     */
    public static final class anim {
        /**
         * These fields are not final, so they are not compile-time constants: each use reads the
         * current value, and they can be reassigned at run time.
         */
        public static int authsdk_fade_in = 2130771981;
        public static int authsdk_fade_out = 2130771982;

        private anim() {
        }
    }

    /**
     * 原始资源。
     */
    public static final class raw {
        public static int keep = 2131886083;

        private raw() {
        }
    }

    /**
     * 主题资源。
     */
    public static final class style {
        public static int authsdk_activity_dialog = 2132018468;
        public static int authsdk_app_theme_day = 2132018469;
        public static int authsdk_app_theme_light = 2132018470;
        public static int authsdk_page_fade_animation = 2132018473;

        private style() {
        }
    }
}
