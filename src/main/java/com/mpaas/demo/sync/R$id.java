/*
 * Forwards the sync screen's view ids to the same-named ids in the app's R. It has only static
 * fields, and the private constructor blocks instances.
 */
package com.mpaas.demo.sync;

/**
 * The sync module's id resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$id {
    public static final int btn_bind = com.mivelia.tuanzi.R.id.btn_bind;
    public static final int btn_unbind = com.mivelia.tuanzi.R.id.btn_unbind;
    /**
     * Camel-case names such as inputboxSession keep the exact spelling of their R entries, since
     * each field reads the member of the same name.
     */
    public static final int inputboxSession = com.mivelia.tuanzi.R.id.inputboxSession;
    public static final int inputboxUid = com.mivelia.tuanzi.R.id.inputboxUid;
    public static final int title_atb = com.mivelia.tuanzi.R.id.title_atb;
    public static final int tvBindTips = com.mivelia.tuanzi.R.id.tvBindTips;
    public static final int tvDeviceIdTips = com.mivelia.tuanzi.R.id.tvDeviceIdTips;
    public static final int tvUnBindTips = com.mivelia.tuanzi.R.id.tvUnBindTips;
    public static final int tv_devId = com.mivelia.tuanzi.R.id.tv_devId;
    public static final int tv_status = com.mivelia.tuanzi.R.id.tv_status;

    private R$id() {
    }
}
