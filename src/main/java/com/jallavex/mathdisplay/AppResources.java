/*
 * Holds the app_name string resource ID as a non-final static int in a nested string class.
 */
package com.jallavex.mathdisplay;

/**
 * 资源 ID 类。
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * 字符串资源。
     */
    public static final class string {
        public static int app_name = 2131951646;

        private string() {
        }
    }
}
