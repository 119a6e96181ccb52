// Stand-in for the quinox framework's BundleResHelper: reads the package ids and names from the
// resources.arsc of an APK (the binary ResTable format: a table header, a string pool, then one
// package chunk per package, each with its id and UTF-16 name).
package com.alipay.mobile.quinox.bundle.tools;

import android.util.Log;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class BundleResHelper {
    private static final int RES_TABLE_TYPE = 0x0002;
    private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;

    /** Package id to package name, or null when the file has no readable resources.arsc. */
    public static SparseArray<String> readPackageFromArsc(String apkPath) {
        try (ZipFile zip = new ZipFile(apkPath)) {
            ZipEntry entry = zip.getEntry("resources.arsc");
            if (entry == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = zip.getInputStream(entry)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            ByteBuffer arsc = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
            if ((arsc.getShort(0) & 0xffff) != RES_TABLE_TYPE) {
                return null;
            }
            SparseArray<String> packages = new SparseArray<>();
            // Chunks follow the table header: ResChunk_header is type (u16), headerSize (u16), size (u32).
            for (int offset = arsc.getShort(2) & 0xffff; offset + 8 <= arsc.limit(); ) {
                int type = arsc.getShort(offset) & 0xffff;
                int size = arsc.getInt(offset + 4);
                if (size < 8) {
                    break;
                }
                if (type == RES_TABLE_PACKAGE_TYPE) {
                    // ResTable_package: header (8), id (u32), name (char16_t[128], zero-terminated).
                    int id = arsc.getInt(offset + 8);
                    byte[] name = new byte[256];
                    arsc.position(offset + 12);
                    arsc.get(name);
                    String packageName = new String(name, StandardCharsets.UTF_16LE);
                    int end = packageName.indexOf('\0');
                    packages.put(id, end >= 0 ? packageName.substring(0, end) : packageName);
                }
                offset += size;
            }
            return packages;
        } catch (Exception e) {
            Log.w("BundleResHelper", "readPackageFromArsc failed: " + apkPath, e);
            return null;
        }
    }
}
