package com.mpaas.demo.lbs.api;

/**
 * Mirrors the lbs module's R. Every field is static and copied once at class initialization, so
 * instances carry no state.
 */
public final class R {
    public static final class string {
        /**
         * Field names must equal the R entry names exactly. The order of fields carries no
         * meaning, and a new entry needs only a matching R member.
         */
        public static final int ad_code = com.mpaas.demo.lbs.R.string.ad_code;
        public static final int address = com.mpaas.demo.lbs.R.string.address;
        public static final int city = com.mpaas.demo.lbs.R.string.city;
        public static final int country = com.mpaas.demo.lbs.R.string.country;
        public static final int district = com.mpaas.demo.lbs.R.string.district;
        public static final int latitude = com.mpaas.demo.lbs.R.string.latitude;
        public static final int lbs = com.mpaas.demo.lbs.R.string.lbs;
        public static final int lbs_error = com.mpaas.demo.lbs.R.string.lbs_error;
        public static final int lbs_success = com.mpaas.demo.lbs.R.string.lbs_success;
        public static final int longitude = com.mpaas.demo.lbs.R.string.longitude;
        public static final int notice = com.mpaas.demo.lbs.R.string.notice;
        public static final int province = com.mpaas.demo.lbs.R.string.province;
        public static final int request_lbs = com.mpaas.demo.lbs.R.string.request_lbs;
        public static final int street = com.mpaas.demo.lbs.R.string.street;
    }
    /**
     * activity_lbs is a layout id, not an inflated view. It is passed to something like
     * setContentView to build the screen.
     */
    public static final class layout {
        public static final int activity_lbs = com.mpaas.demo.lbs.R.layout.activity_lbs;
    }
    /**
     * Both ids must exist in the lbs module's resources. A missing entry fails at compile time,
     * not at runtime.
     */
    public static final class id {
        public static final int lbs_request_lbs_btn = com.mpaas.demo.lbs.R.id.lbs_request_lbs_btn;
        public static final int title_atb = com.mpaas.demo.lbs.R.id.title_atb;
    }
}
