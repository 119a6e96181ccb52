// Stand-in for the quinox framework's UpgradeHelper: tells whether this process is the first start
// after an install, an upgrade or a downgrade, comparing the app's version code with the one the
// last start stored.
package com.alipay.mobile.quinox.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class UpgradeHelper {
    public enum UpgradeEnum { NONE, NEW_INSTALL, UPGRADE, DOWNGRADE }

    private static UpgradeHelper instance;
    private final UpgradeEnum upgrade;

    private UpgradeHelper(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("quinox_upgrade", Context.MODE_PRIVATE);
        long last = prefs.getLong("version_code", -1);
        long current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        upgrade = last < 0 ? UpgradeEnum.NEW_INSTALL
                : current > last ? UpgradeEnum.UPGRADE
                : current < last ? UpgradeEnum.DOWNGRADE : UpgradeEnum.NONE;
        prefs.edit().putLong("version_code", current).apply();
    }

    public static synchronized UpgradeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeHelper(context);
        }
        return instance;
    }

    public UpgradeEnum getUpgrade() {
        return upgrade;
    }
}
