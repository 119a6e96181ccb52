/*
 * Adds extra resource packages to a bundle's new AssetManager: asset paths that the process's
 * original Resources has picked up but newAssets lacks. fixResourcesCommon2 and addChromeResources
 * each compute their source set once under double-checked locking on the class monitor and publish
 * it through a volatile field. Every later call reuses that cached set and passes it to
 * BundleResourcesHelper for the given bundle. collectCookieNames lists the loaded asset paths
 * through hidden AssetManager APIs and picks the method by API level. The static initializer fixes
 * device flags from Build.MODEL, Build.BRAND and the OS version.
 */
package com.alipay.mobile.quinox.compat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.bundle.tools.BundleResHelper;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.resources.BundleResourcesHelper;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class WebViewResourceCompat {

    /**
     * Null until the first addChromeResources call computes it; after that it is never replaced,
     * so packages loaded later are not picked up.
     */
    private static volatile Set<String> chromeSourceDirs = null;

    private static final boolean isOnePlusA3000;
    public static boolean isC1069Device;
    public static boolean isG8Device;
    public static boolean isHtcDevice;
    static {
        final String model = Build.MODEL;
        isOnePlusA3000 = "ONEPLUS A3000".equals(model);
        // useAllChromeSources and useAllResourceSources are declared further down without an
        // initializer; assigning them here is legal, and the values assigned here are the ones
        // that stay.
        useAllChromeSources = Arrays.asList("OPPO A53m", "OPPO A53", "R7Plusm", "OPPO R7sm", "OPPO A33", "OPPO A33m", "OPPO A33t", "OPPO R7sPlus", "A51", "A51kc", "OPPO A30","OPPO A53t").contains(model);
        // True only with both this model and release "6.0.1"; the two flags below need SDK_INT to
        // equal O (API 26) exactly.
        isC1069Device = "C106-9".equals(model) && "6.0.1".equals(Build.VERSION.RELEASE);
        useAllResourceSources = Arrays.asList("OPPO R9 Plusm A", "OPPO R9m", "OPPO R7s", "OPPO R9tm", "OPPO R9t", "OPPO A59m", "OPPO A37m", "OPPO R9km", "OPPO R9 Plustm A", "OPPO A37t", "OPPO R7", "OPPO R9 Plust A").contains(model);
        isG8Device = ("G8142".equals(model)  || "G8441".equals(model) || "G8342".equals(model)) && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
        isHtcDevice = ("htc".equalsIgnoreCase(Build.BRAND) || "HTC U-3w".equals(model) || "HTC U11".equals(model)) && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }

    /**
     * 需要对所有Chrome目录做addAssetPath
     */
    public static boolean useAllChromeSources;

    public static boolean useAllResourceSources;

    /**
     * Pairs of an asset path and its shared-library flag, kept in discovery order. Null means not
     * computed yet; an empty set after computation means nothing is added, and it is not
     * recomputed.
     */
    private static volatile LinkedHashSet<Pair<String, Boolean>> resourceSources;

    /**
     * Set as a side effect of the first resourceSources computation to the paths of the newAssets
     * passed in that call; stays null if that computation never runs, and it is not volatile.
     */
    private static LinkedHashSet<String> cookieNames;

    /**
     * 按配置添加外部资源包
     */
    public static boolean fixResourcesCommon2(LauncherApplication launcherApplication, String bundleName, AssetManager newAssets, Method mCookieNameGetter) {
        SharedPreferences defaultPrefs = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(launcherApplication);
        // The config flag is checked on every call, before the cache; when it is off the method
        // returns false and never builds the set.
        boolean fixResourceCommon = defaultPrefs.getBoolean("quinox_fix_resource_common", false);
        if (!fixResourceCommon) {
            Log.i("WebViewCompat", "config say we can't do fixResourcesCommon()");
            return false;
        }

        Log.i("WebViewCompat", "start do fixResourcesCommon()");

        // The volatile read skips locking once the set exists; the second check inside the lock
        // stops two threads from both computing it.
        if (resourceSources == null) {
            synchronized (WebViewResourceCompat.class) {
                if (resourceSources == null) {
                    LinkedHashSet<Pair<String, Boolean>> foundResSources = new LinkedHashSet<>();
                    try {
                        Resources oldResources = LauncherApplication.getInstance().getOldResources();
                        AssetManager oldAssets = oldResources.getAssets();
                        LinkedHashSet<String> oldCookieNames = collectCookieNames(newAssets);
                        cookieNames = oldCookieNames;
                        // By the code, the first set holds newAssets' paths and this one the
                        // original AssetManager's; after removeAll this one keeps only paths
                        // newAssets lacks, e.g. {base.apk, x.apk} minus {base.apk} leaves {x.apk}.
                        LinkedHashSet<String> newCookieNames = collectCookieNames(oldAssets);
                        // diff出新的Cookie列表
                        newCookieNames.removeAll(oldCookieNames);
                        String dataDir = launcherApplication.getApplicationInfo().dataDir;
                        // 检查每个新出现的Cookie Path，决定是否作为要添加的资源源
                        for (String cookiePath : newCookieNames) {
                            // Paths under the app's data directory, or containing a separator
                            // followed by the app's package name, are skipped.
                            if (cookiePath.startsWith(dataDir) || cookiePath.contains(File.separator + launcherApplication.getPackageName())) {
                                continue;
                            }
                            // Keys are package IDs and values package names, as the checks below
                            // use them; a null or empty result skips the path.
                            SparseArray<String> pkgs = BundleResHelper.readPackageFromArsc(cookiePath);
                            if (pkgs == null || pkgs.size() <= 0) { // 文件读取失败或空？
                                continue;
                            }
                            // 有可能新增的ApkAsset包含了应用的Resource包，不应该添加它
                            if (TextUtils.equals(pkgs.get(0x7f), launcherApplication.getPackageName())) {
                                continue;
                            }
                            boolean isSharedLibrary = false;
                            boolean hasConflict = false;
                            // 判断是否共享库，0x7f为App自身
                            if (pkgs.indexOfKey(0x7f) >= 0) { // 这个包作为主包
                                isSharedLibrary = true;
                            } else if (pkgs.indexOfKey(0x00) >= 0) { // 这个包使用了共享库
                                isSharedLibrary = false;
                            } else {
                                // 逐个检查包里的每个包ID
                                for (int i = 0, size = pkgs.size(); i < size; i++) {
                                    final int packageId = pkgs.keyAt(i);
                                    final String packageName = pkgs.get(packageId);

                                    // First resource ID of that package, with type 1 and entry 0:
                                    // packageId 0x1c gives 0x1c010000.
                                    int resId = (packageId << 24) | 0x10000;
                                    String oldPackageName = null;
                                    try {
                                        // On NotFoundException oldPackageName stays null, which
                                        // differs from any non-null name, so the path is marked
                                        // shared.
                                        oldPackageName = oldResources.getResourcePackageName(resId);
                                    } catch (Throwable e) {
                                        if (e instanceof Resources.NotFoundException) {
                                            Log.i("WebViewCompat", "pkgId:" + packageId + " name not found, it's a shared library");
                                        } else {
                                            Log.w("WebViewCompat", "getResourcePackageName failed", e);
                                        }
                                    }

                                    // 任一包名与已加载的不同，则视为共享库
                                    isSharedLibrary = isSharedLibrary || !TextUtils.equals(oldPackageName, packageName);

                                    // isSharedLibrary never goes back to false, and SparseArray
                                    // keys run in ascending order, so only IDs before the first
                                    // mismatch can flag a conflict: with 0x1c matching and 0x20
                                    // not, 0x1c flags it.
                                    if (!hasConflict && !isSharedLibrary && packageId >= 0x1b && packageId <= 0x7e) { // 非共享库且包ID在0x1b~0x7e之间，视为冲突
                                        hasConflict = true;
                                    }
                                }
                            }
                            // Conflicting paths are left out of the set and only reported.
                            if (!hasConflict) {
                                Log.i("WebViewCompat", "join other resources pkg, path:" + cookiePath + " isSharedLibrary:" + isSharedLibrary + " pkgs:" + pkgs);
                                foundResSources.add(new Pair<>(cookiePath, isSharedLibrary));
                            } else {
                                Log.w("WebViewCompat", "found conflict res pkg, path:" + cookiePath + " isSharedLibrary:" + isSharedLibrary + " pkgs:" + pkgs);
                                SharedPreferences reportPrefs = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(launcherApplication);
                                // The report is sent once per install, or again whenever
                                // UpgradeHelper reports an upgrade state other than NONE; the flag
                                // is written before MonitorLogger.exception runs.
                                boolean alreadyReported = reportPrefs.getBoolean("conflict_res_reported", false);
                                // 未上报过或发生升级时上报
                                if (!alreadyReported || UpgradeHelper.getInstance(launcherApplication).getUpgrade() != UpgradeHelper.UpgradeEnum.NONE) {
                                    // 立即置状态
                                    if (!alreadyReported) reportPrefs.edit().putBoolean("conflict_res_reported", true).apply();
                                    MonitorLogger.exception("conflictResPkg", null, "source=" + cookiePath + ", pkgs=" + pkgs);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // A failure part-way keeps the entries found so far, and that partial set
                        // is cached without any retry.
                        TraceLogger.w("WebViewCompat", e);
                    }
                    // Assigned only after the set is fully built, so readers outside the lock
                    // never see it half-filled.
                    resourceSources = foundResSources;
                }
            }
        }

        // With no sources the method returns false without touching newAssets.
        if (resourceSources.size() > 0) {
            return BundleResourcesHelper.doAddResPackages(bundleName, newAssets, mCookieNameGetter, resourceSources);
        }
        return false;
    }

    /**
     * 查找webview的chrome资源库并添加
     */
    public static boolean addChromeResources(LauncherApplication launcherApplication, String bundleName, AssetManager newAssets, Method mCookieNameGetter) {
        if (chromeSourceDirs ==  null) {
            synchronized (WebViewResourceCompat.class) {
                if (chromeSourceDirs == null) {
                    LinkedHashSet<String> sources = new LinkedHashSet<>();
                    PackageManager pm = launcherApplication.getPackageManager();
                    Resources oldResources = launcherApplication.getOldResources();
                    AssetManager oldAssets = oldResources.getAssets();
                    try {
                        // Maps package ID to package name through reflection; the IDs that
                        // newAssets also assigns are removed below, leaving packages only the
                        // original AssetManager knows.
                        SparseArray<String> packageIdentifiers = (SparseArray<String>) ReflectUtil.invokeMethod(AssetManager.class, oldAssets, "getAssignedPackageIdentifiers", null, null);
                        if (packageIdentifiers != null && packageIdentifiers.size() > 0) {
                            SparseArray<String> newPackageIdentifiers = (SparseArray<String>) ReflectUtil.invokeMethod(AssetManager.class, newAssets, "getAssignedPackageIdentifiers", null, null);
                            // A null result for newAssets throws here; the catch below then leaves
                            // the cached set empty.
                            for (int i = 0, count = newPackageIdentifiers.size(); i < count; i++) {
                                packageIdentifiers.remove(newPackageIdentifiers.keyAt(i));
                            }
                            TraceLogger.w("WebViewCompat", "getAssignedPackageIdentifiers=> " + packageIdentifiers.toString());
                            int len = packageIdentifiers.size();
                            // Directories are looked up only if a leftover exists and the device
                            // flag, the model list or containsWebViewPackage applies.
                            if (len > 0 && (isOnePlusA3000 || useAllChromeSources || containsWebViewPackage(packageIdentifiers))) {
                                for (int i = 0; i < len; i++) {
                                    String packageName = packageIdentifiers.valueAt(i);
                                    String chromeDir = BundleResourcesHelper.getChromeSourceDir(pm, packageName);
                                    TraceLogger.d("WebViewCompat", "Get chrome dir: packageName=" + packageName + ", chromeDir=" + chromeDir);
                                    // Null or empty directories are dropped; the LinkedHashSet
                                    // removes duplicates and keeps first-seen order.
                                    if (!TextUtils.isEmpty(chromeDir)) sources.add(chromeDir);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        TraceLogger.w("WebViewCompat", e);
                    }
                    // On failure the set stays empty and is cached too, so later calls return
                    // false without retrying.
                    chromeSourceDirs = new LinkedHashSet<>(sources);
                }
            }
        }
        if (!chromeSourceDirs.isEmpty()) {
            return BundleResourcesHelper.doAddChromeSourceDirs(bundleName, newAssets, mCookieNameGetter, chromeSourceDirs);
        }
        return false;
    }

    /**
     * Null until fixResourcesCommon2 has computed its sources, and it stays null while the config
     * flag is off.
     */
    public static LinkedHashSet<String> getCookieNames() {
        return cookieNames;
    }

    private static boolean containsWebViewPackage(SparseArray<String> identifiers) {
        if (identifiers.size() > 0) {
            HashSet<String> pkgs = new HashSet<>(identifiers.size());
            for (int i = 0, size = identifiers.size(); i < size; i++) {
                pkgs.add(identifiers.valueAt(i));
            }
            // True only when that one package name appears among the values.
            return pkgs.contains("com.le.android.webview");
        }
        return false;
    }

    public static LinkedHashSet<String> collectCookieNames(AssetManager assets) {
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Cookies are probed from 1 upward until an empty name is returned: three loaded paths
            // give cookies 1, 2 and 3, and the loop stops at 4.
            int cookie = 1;
            try {
                while (true) {
                    String cookieName = (String) ReflectUtil.invokeMethod(assets, "getCookieName", new Class[] { int.class }, new Object[] { cookie++ });
                    if (TextUtils.isEmpty(cookieName)) {
                        break;
                    }
                    names.add(cookieName);
                }
            } catch (Throwable e) {
                // Walking past the last cookie can throw; a cause of IndexOutOfBoundsException
                // counts as the normal end and is not logged, and the names gathered so far are
                // kept.
                if (!(e.getCause() instanceof IndexOutOfBoundsException)) {
                    Log.w("WebViewCompat", e);
                }
            }
        } else {
            try {
                // From Android P the paths come from getApkAssets and each entry's getAssetPath;
                // null entries are skipped.
                Object[] apkAssets = ((Object[])ReflectUtil.invokeMethod(assets, "getApkAssets"));
                if (apkAssets != null && apkAssets.length > 0) {
                    for (Object apkAsset : apkAssets) {
                        if (apkAsset != null) {
                            String assetPath = (String) ReflectUtil.invokeMethod(apkAsset, "getAssetPath");
                            names.add(assetPath);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.w("WebViewCompat", e);
            }
        }
        return names;
    }
}
