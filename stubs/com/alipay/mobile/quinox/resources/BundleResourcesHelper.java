// Stand-in for the quinox framework's BundleResourcesHelper: adds extra resource packages (other
// APKs' asset paths, the WebView's chrome package) to a bundle's AssetManager through AssetManager's
// hidden addAssetPath / addAssetPathAsSharedLibrary, and finds an installed package's source dir.
package com.alipay.mobile.quinox.resources;

import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;
import android.util.Pair;

import com.alipay.mobile.quinox.utils.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Set;

public final class BundleResourcesHelper {
    private static final String TAG = "BundleResourcesHelper";

    /** Adds each path (second: as a shared library); true when at least one was added. */
    public static boolean doAddResPackages(String bundleName, AssetManager assets, Method cookieNameGetter, Set<Pair<String, Boolean>> sources) {
        boolean added = false;
        for (Pair<String, Boolean> source : sources) {
            added |= addAssetPath(bundleName, assets, source.first, source.second);
        }
        return added;
    }

    /** Adds each chrome dir as a shared library, as the system adds the WebView's package. */
    public static boolean doAddChromeSourceDirs(String bundleName, AssetManager assets, Method cookieNameGetter, Set<String> sourceDirs) {
        boolean added = false;
        for (String sourceDir : sourceDirs) {
            added |= addAssetPath(bundleName, assets, sourceDir, true);
        }
        return added;
    }

    /** The installed package's APK path, or null when it is not installed. */
    public static String getChromeSourceDir(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static boolean addAssetPath(String bundleName, AssetManager assets, String path, boolean sharedLibrary) {
        try {
            String method = sharedLibrary ? "addAssetPathAsSharedLibrary" : "addAssetPath";
            int cookie = (Integer) ReflectUtil.invokeMethod(AssetManager.class, assets, method, new Class[] {String.class}, new Object[] {path});
            Log.i(TAG, bundleName + ": " + method + " " + path + " cookie=" + cookie);
            return cookie != 0;
        } catch (Throwable e) {
            Log.w(TAG, bundleName + ": failed to add " + path, e);
            return false;
        }
    }
}
