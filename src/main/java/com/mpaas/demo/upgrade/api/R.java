package com.mpaas.demo.upgrade.api;

import com.mpaas.demo.upgrade.R$drawable;
import com.mpaas.demo.upgrade.R$id;
import com.mpaas.demo.upgrade.R$layout;
import com.mpaas.demo.upgrade.R$string;

public final class R {
    public static final class drawable {
        public static final int appicon=R$drawable.appicon;
    }

    public static final class id {
        public static final int title_atb=R$id.title_atb;
        public static final int upgrade_cur_version_tv=R$id.upgrade_cur_version_tv;
        public static final int upgrade_custom_interval_btn=R$id.upgrade_custom_interval_btn;
        public static final int upgrade_default_interval_btn=R$id.upgrade_default_interval_btn;
        public static final int upgrade_fast_check_btn=R$id.upgrade_fast_check_btn;
        public static final int upgrade_fast_check_get_btn=R$id.upgrade_fast_check_get_btn;
        public static final int upgrade_fast_check_has_btn=R$id.upgrade_fast_check_has_btn;
    }

    public static final class layout {
        public static final int activity_upgrade=R$layout.activity_upgrade;
    }

    public static final class string {
        public static final int apk_path=R$string.apk_path;
        public static final int cancel=R$string.cancel;
        public static final int checking_upgrade=R$string.checking_upgrade;
        public static final int cur_ver_is=R$string.cur_ver_is;
        public static final int custom_interval_upgrade=R$string.custom_interval_upgrade;
        public static final int custom_interval_upgrade_tip=R$string.custom_interval_upgrade_tip;
        public static final int data_invalid=R$string.data_invalid;
        public static final int default_interval_upgrade=R$string.default_interval_upgrade;
        public static final int default_interval_upgrade_tip=R$string.default_interval_upgrade_tip;
        public static final int download_cancel=R$string.download_cancel;
        public static final int download_exception=R$string.download_exception;
        public static final int download_finish=R$string.download_finish;
        public static final int downloading=R$string.downloading;
        public static final int fast_check=R$string.fast_check;
        public static final int fast_check_get=R$string.fast_check_get;
        public static final int fast_check_get_tip=R$string.fast_check_get_tip;
        public static final int fast_check_has=R$string.fast_check_has;
        public static final int fast_check_has_tip=R$string.fast_check_has_tip;
        public static final int fast_check_tip=R$string.fast_check_tip;
        public static final int force_upgrade=R$string.force_upgrade;
        public static final int has_no_new_version=R$string.has_no_new_version;
        public static final int install=R$string.install;
        public static final int install_new=R$string.install_new;
        public static final int multi_upgrade=R$string.multi_upgrade;
        public static final int notice=R$string.notice;
        public static final int single_upgrade=R$string.single_upgrade;
        public static final int unknown_upgrade_state=R$string.unknown_upgrade_state;
        public static final int upgrade=R$string.upgrade;
        public static final int upgrade_exception=R$string.upgrade_exception;
        public static final int upgrade_less_than_interval=R$string.upgrade_less_than_interval;
        public static final int upgrade_release=R$string.upgrade_release;
        public static final int warning_updating=R$string.warning_updating;
    }
}
