// Stand-in for the mPaaS quinox framework's LauncherApplication: the application that keeps the
// Resources the system gave it (the old resources) before the framework builds its own.
package com.alipay.mobile.quinox;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public class LauncherApplication extends Application {
    private static LauncherApplication instance;
    private Resources oldResources;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        oldResources = base.getResources();
    }

    public static LauncherApplication getInstance() {
        return instance;
    }

    public Resources getOldResources() {
        return oldResources;
    }
}
