package com.mpaas.demo.hotpatch.api;

/**
 * Each field copies the matching int from this module's generated R when the class is initialized.
 * If that R field is a compile-time constant, the value is inlined into callers. Otherwise it is
 * read at runtime.
 */
public final class R {
    /**
     * The nested class names follow R's grouping, so this R.string.x and the hotpatch
     * module's R.string.x name the same resource.
     */
    public static final class string {
        public static final int hotpatch = com.mpaas.demo.hotpatch.R.string.hotpatch;
        public static final int mock_need_hotpatch = com.mpaas.demo.hotpatch.R.string.mock_need_hotpatch;
        public static final int mock_need_hotpatch_tip = com.mpaas.demo.hotpatch.R.string.mock_need_hotpatch_tip;
        public static final int notice = com.mpaas.demo.hotpatch.R.string.notice;
        public static final int trigger_hotpatch_dynamic_release = com.mpaas.demo.hotpatch.R.string.trigger_hotpatch_dynamic_release;
        public static final int trigger_hotpatch_dynamic_release_tip = com.mpaas.demo.hotpatch.R.string.trigger_hotpatch_dynamic_release_tip;
    }
    /**
     * Removing or renaming activity_hotpatch in resources stops this line from compiling until it
     * is changed to match.
     */
    public static final class layout {
        public static final int activity_hotpatch = com.mpaas.demo.hotpatch.R.layout.activity_hotpatch;
    }
    /**
     * title_atb here reads the hotpatch module's R. The lbs copy reads a different R class.
     */
    public static final class id {
        public static final int hotpatch_need_hotpatch_btn = com.mpaas.demo.hotpatch.R.id.hotpatch_need_hotpatch_btn;
        public static final int hotpatch_trigger_hotpatch_btn = com.mpaas.demo.hotpatch.R.id.hotpatch_trigger_hotpatch_btn;
        public static final int title_atb = com.mpaas.demo.hotpatch.R.id.title_atb;
    }
}
