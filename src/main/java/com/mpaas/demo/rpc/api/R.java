package com.mpaas.demo.rpc.api;

/**
 * Mirrors the rpc module's R. Fields copy values at class initialization and are never reassigned.
 */
public final class R {
    public static final class string {
        public static final int rpc_exception_btn = com.mpaas.demo.rpc.R.string.rpc_exception_btn;
        public static final int rpc_exception_text = com.mpaas.demo.rpc.R.string.rpc_exception_text;
        public static final int rpc_exception_toast = com.mpaas.demo.rpc.R.string.rpc_exception_toast;
        public static final int rpc_get_btn = com.mpaas.demo.rpc.R.string.rpc_get_btn;
        public static final int rpc_interceptor = com.mpaas.demo.rpc.R.string.rpc_interceptor;
        public static final int rpc_post_btn = com.mpaas.demo.rpc.R.string.rpc_post_btn;
        public static final int rpc_self_encrypt = com.mpaas.demo.rpc.R.string.rpc_self_encrypt;
        /**
         * rpc_title also appears under id. The two live in different nested classes and refer to
         * different resources.
         */
        public static final int rpc_title = com.mpaas.demo.rpc.R.string.rpc_title;
    }
    public static final class layout {
        /**
         * Layout id for the rpc screen. It must match the layout file name in the rpc module.
         */
        public static final int activity_rpc = com.mpaas.demo.rpc.R.layout.activity_rpc;
    }
    public static final class id {
        public static final int btn_exception = com.mpaas.demo.rpc.R.id.btn_exception;
        public static final int btn_get = com.mpaas.demo.rpc.R.id.btn_get;
        public static final int btn_post = com.mpaas.demo.rpc.R.id.btn_post;
        public static final int rpc_title = com.mpaas.demo.rpc.R.id.rpc_title;
        public static final int user_active_intro = com.mpaas.demo.rpc.R.id.user_active_intro;
    }
}
