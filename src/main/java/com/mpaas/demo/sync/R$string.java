/*
 * Forwards the sync module's string ids to the app's R, one field per same-named entry. The values
 * are resource ids, which are resolved to text elsewhere.
 */
package com.mpaas.demo.sync;

/**
 * The sync module's string resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$string {
    public static final int session_id_hint = com.mivelia.tuanzi.R.string.session_id_hint;
    public static final int session_id_text = com.mivelia.tuanzi.R.string.session_id_text;
    public static final int sync = com.mivelia.tuanzi.R.string.sync;
    public static final int sync_bind = com.mivelia.tuanzi.R.string.sync_bind;
    /**
     * Mixed spellings such as sync_bindTips and sync_deviceid are kept as they stand, because each
     * field must match its R member name exactly.
     */
    public static final int sync_bindTips = com.mivelia.tuanzi.R.string.sync_bindTips;
    public static final int sync_deviceData = com.mivelia.tuanzi.R.string.sync_deviceData;
    public static final int sync_deviceIdTips = com.mivelia.tuanzi.R.string.sync_deviceIdTips;
    public static final int sync_deviceid = com.mivelia.tuanzi.R.string.sync_deviceid;
    public static final int sync_uidData = com.mivelia.tuanzi.R.string.sync_uidData;
    public static final int sync_unBindTips = com.mivelia.tuanzi.R.string.sync_unBindTips;
    public static final int sync_unbind = com.mivelia.tuanzi.R.string.sync_unbind;
    public static final int sync_unconnected = com.mivelia.tuanzi.R.string.sync_unconnected;
    public static final int user_id_hint = com.mivelia.tuanzi.R.string.user_id_hint;
    public static final int user_id_text = com.mivelia.tuanzi.R.string.user_id_text;

    /**
     * Private and empty, so no code outside this class can create an instance.
     */
    private R$string() {
    }
}
