// Stand-in for androidx.core's FileProvider: shares files under the paths declared for its authority
// (the provider's android.support.FILE_PROVIDER_PATHS meta-data, an xml paths resource) as content://
// URIs, refuses other files, and opens a shared file for the app it was granted to.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
  private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

  private String authority;

  public static Uri getUriForFile(Context context, String authority, File file) {
    String path;
    try {
      path = file.getCanonicalPath();
    } catch (IOException e) {
      throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
    }
    Map.Entry<String, File> root = null;
    for (Map.Entry<String, File> candidate : readRoots(context, authority).entrySet()) {
      String rootPath = candidate.getValue().getPath();
      if (path.startsWith(rootPath + '/') && (root == null || rootPath.length() > root.getValue().getPath().length())) {
        root = candidate;
      }
    }
    if (root == null) {
      throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }
    String relative = path.substring(root.getValue().getPath().length() + 1);
    return new Uri.Builder()
        .scheme("content")
        .authority(authority)
        .encodedPath('/' + Uri.encode(root.getKey()) + '/' + Uri.encode(relative, "/"))
        .build();
  }

  /** Root name to directory, from the paths resource of the provider with this authority. */
  private static Map<String, File> readRoots(Context context, String authority) {
    PackageManager packageManager = context.getPackageManager();
    ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
    if (info == null) {
      throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
    }
    XmlResourceParser in = info.loadXmlMetaData(packageManager, META_DATA_FILE_PROVIDER_PATHS);
    if (in == null) {
      throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
    }
    Map<String, File> roots = new LinkedHashMap<>();
    try {
      int type;
      while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
        if (type != XmlPullParser.START_TAG) {
          continue;
        }
        File base = null;
        if ("files-path".equals(in.getName())) {
          base = context.getFilesDir();
        } else if ("cache-path".equals(in.getName())) {
          base = context.getCacheDir();
        }
        String path = in.getAttributeValue(null, "path");
        if (base != null) {
          roots.put(in.getAttributeValue(null, "name"), new File(base, path == null ? "" : path).getCanonicalFile());
        }
      }
    } catch (IOException | XmlPullParserException e) {
      throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
    } finally {
      in.close();
    }
    return roots;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public void attachInfo(Context context, ProviderInfo info) {
    super.attachInfo(context, info);
    // androidx attachInfo also throws SecurityException when the provider is exported or does not
    // grant URI permissions; this stub checks neither.
    authority = info.authority.split(";")[0];
  }

  /** The file a URI of this provider stands for; none outside the declared roots. */
  private File fileForUri(Uri uri) throws FileNotFoundException {
    String root = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
    File rootDir = root == null ? null : readRoots(getContext(), authority).get(root);
    if (rootDir == null) {
      throw new FileNotFoundException("Unable to find configured root for " + uri);
    }
    try {
      File file = new File(rootDir, uri.getPath().substring(root.length() + 2)).getCanonicalFile();
      if (!file.getPath().startsWith(rootDir.getPath() + '/')) {
        throw new FileNotFoundException("Resolved path jumped beyond configured root");
      }
      return file;
    } catch (IOException e) {
      throw new FileNotFoundException("Failed to resolve canonical path for " + uri);
    }
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(fileForUri(uri), ParcelFileDescriptor.parseMode(mode));
  }

  @Override
  public String getType(Uri uri) {
    String name = uri.getLastPathSegment();
    int dot = name == null ? -1 : name.lastIndexOf('.');
    String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
    return mime != null ? mime : "application/octet-stream";
  }

  // The installer only opens the shared file; nothing of this app queries or changes it here.
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // androidx query answers with the file's display name and size; here every query throws.
    throw new UnsupportedOperationException("No queries");
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("No external inserts");
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("No external updates");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // androidx delete removes the file and returns 1 or 0; here it throws.
    throw new UnsupportedOperationException("No external deletes");
  }
}
