package com.mpaas.demo.sync.api;

import com.mpaas.demo.sync.R$id;
import com.mpaas.demo.sync.R$layout;
import com.mpaas.demo.sync.R$string;

public final class R {
    public static final class id {
        public static final int btn_bind=R$id.btn_bind;
        public static final int btn_unbind=R$id.btn_unbind;
        public static final int inputboxSession=R$id.inputboxSession;
        public static final int inputboxUid=R$id.inputboxUid;
        public static final int title_atb=R$id.title_atb;
        public static final int tvBindTips=R$id.tvBindTips;
        public static final int tvDeviceIdTips=R$id.tvDeviceIdTips;
        public static final int tvUnBindTips=R$id.tvUnBindTips;
        public static final int tv_devId=R$id.tv_devId;
        public static final int tv_status=R$id.tv_status;
    }

    public static final class layout {
        public static final int layout_sync=R$layout.layout_sync;
    }

    public static final class string {

        public static final int session_id_hint=R$string.session_id_hint;
        public static final int session_id_text=R$string.session_id_text;
        public static final int sync=R$string.sync;
        public static final int sync_bind=R$string.sync_bind;
        public static final int sync_bindTips=R$string.sync_bindTips;
        public static final int sync_deviceData=R$string.sync_deviceData;
        public static final int sync_deviceIdTips=R$string.sync_deviceIdTips;
        public static final int sync_deviceid=R$string.sync_deviceid;
        public static final int sync_uidData=R$string.sync_uidData;
        public static final int sync_unBindTips=R$string.sync_unBindTips;
        public static final int sync_unbind=R$string.sync_unbind;
        public static final int sync_unconnected=R$string.sync_unconnected;
        public static final int user_id_hint=R$string.user_id_hint;
        public static final int user_id_text=R$string.user_id_text;
    }

}
