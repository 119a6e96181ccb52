/*
 * Works around class-loading order on three specific device models detected once from Build.MODEL.
 * fixPluginDexOrder reaches BaseDexClassLoader.pathList and its dexElements array through
 * reflection, and rotates the array when its first element is plugin-core.jar. Because DexPathList
 * searches elements in index order, that element's classes lose priority to the others.
 * isSupportV4Class lets callers single out android.support.v4 classes on the same devices. Any
 * reflection failure is logged and otherwise ignored.
 */
package com.alipay.mobile.quinox.compat;

import android.os.Build;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import dalvik.system.BaseDexClassLoader;

import java.io.File;

/**
 * 修复奇酷手机上的类加载问题：
 * 若PathClassLoader的dexElements[0]为'plugin-core.jar'，将其移到dexElements中的末位，这样系统就会优先使用我们自己的类
 */
public final class QikuClassLoaderCompat {

    /**
     * Fixed once in the static initializer; on every other model both public methods do nothing or
     * return false.
     */
    private static boolean isQikuDevice;

    static {
        final String model = Build.MODEL;
        isQikuDevice = ("8681-M02".equals(model) || "8692-A00".equals(model) || "8681-A01".equals(model));
    }

    /**
     * On Qiku devices, moves 'plugin-core.jar' from the first to the last slot of dexElements.
     */
    public static void fixPluginDexOrder(ClassLoader pathClassLoader) {
        if (isQikuDevice) {
            try {
                Object pathList = ReflectUtil.getFieldValue(BaseDexClassLoader.class, pathClassLoader, "pathList");
                // The array is reordered in place and nothing is written back to the field, so the
                // change takes effect only through the array instance returned here.
                Object dexElements[] = (Object[]) ReflectUtil.getFieldValue(pathList.getClass(), pathList, "dexElements");
                int dexElementSize = dexElements.length;
                // With zero or one element there is nothing to move, and nothing is logged.
                if (dexElementSize > 1) {
                    Object element0 = dexElements[0];
                    // A null file field makes getName throw NullPointerException, which the catch
                    // below logs.
                    File file0 = (File) ReflectUtil.getFieldValue(element0.getClass(), element0, "file");
                    if ("plugin-core.jar".equals(file0.getName())) {
                        // move dexElements[0] to the end
                        for (int i = 1; i < dexElementSize; i++) {
                            // Shifts every later element one slot left, then stores the saved
                            // first element last: for [plugin-core.jar, a.dex, b.dex] the result
                            // is [a.dex, b.dex, plugin-core.jar].
                            dexElements[i - 1] = dexElements[i];
                        }
                        dexElements[dexElementSize - 1] = element0;
                    }
                    // Logged at error level whenever there are two or more elements, whether or
                    // not anything moved.
                    Log.e("Qiku", "PathClassLoader: " + pathClassLoader);
                }
            } catch (Throwable e) {
                TraceLogger.e("Qiku", e);
            }
        }
    }

    /**
     * 奇酷设备上判断是否为 android.support.v4 包中的类
     */
    public static boolean isSupportV4Class(String clazzName) {
        // Short-circuits on other devices, so a null name is tolerated there; on the listed models
        // a null name throws.
        return isQikuDevice && clazzName.startsWith("android.support.v4.");
    }

}
