/*
 * Drives the MediaStoreDownload Expo module through callExpo under Robolectric, checking each
 * call's single result or its rejection. Saving is checked on both paths: from Android Q through a
 * MediaStore provider the test registers, before Q straight into the public Downloads folder. APKs
 * go through verifyApkAsync and installApkAsync, and the Intent the activity started is read back.
 * withSdk lowers the API level for one block and always restores it.
 */
package app.installer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import com.mivelia.tuanzi.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.util.ReflectionHelpers
import testing.callExpo

@RunWith(RobolectricTestRunner::class)
class InstallerModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun call(function: String, vararg args: Any?) = callExpo("MediaStoreDownload", function, *args)

  /** The device's MediaStore as far as the save job uses it: per insert a row of values and a file. */
  class Downloads : ContentProvider() {
    val rows = HashMap<Long, ContentValues>()
    private val dir by lazy { Files.createTempDirectory("downloads").toFile() }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
      // Ids count up from 1 with the number of rows: the first insert returns the collection URI
      // with /1 appended.
      val id = rows.size + 1L
      rows[id] = ContentValues(values)
      return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?): Int {
      // Merges into the row the URI names, so columns the update leaves out keep their inserted
      // values.
      rows.getValue(ContentUris.parseId(uri)).putAll(values)
      return 1
    }

    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0

    // Files are named by row id, so the module's write and the test's later read of one URI reach
    // the same file.
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, "${ContentUris.parseId(uri)}"), ParcelFileDescriptor.parseMode(mode))

    override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null

    override fun getType(uri: Uri) = null
  }

  /**
   * Swaps the static SDK_INT by reflection; finally restores the real value even when an assertion
   * inside the block fails, so later tests see the true level.
   */
  private fun withSdk(sdk: Int, block: () -> Unit) {
    val real = Build.VERSION.SDK_INT
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    try {
      block()
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", real)
    }
  }

  /** The app's own resource package, built by aapt: an APK of this package. */
  private fun ownApk(dir: File) = File("target/app-resources.ap_").copyTo(File(dir, "update.apk"))

  @Test
  fun savedFileIsReadBackFromMediaStoreDownloads() {
    // Registered under the MediaStore authority, so the module's inserts, updates and file opens
    // reach Downloads.
    val store = Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
    val source = File(app.cacheDir, "report.txt").apply { writeText("saved report") }

    val uri = Uri.parse(call("saveToDownloadsAsync", "file://${source.path}", "report.txt", "text/plain").single as String)

    assertEquals("saved report", app.contentResolver.openInputStream(uri)!!.reader().readText())
    val row = store.rows.getValue(ContentUris.parseId(uri))
    assertEquals("report.txt", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    assertEquals(Environment.DIRECTORY_DOWNLOADS, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    // IS_PENDING 0 in the stored row, whether written at insert or merged in by an update, leaves
    // the item visible.
    assertEquals(0, row.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
  }

  @Test
  fun beforeAndroidQTheFileGoesToPublicDownloadsUnderAFreeName() = withSdk(Build.VERSION_CODES.P) {
    // Android P is below Q, so the module writes into this folder itself instead of going through
    // MediaStore.
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
    File(downloads, "app.apk").writeText("older")
    val source = File(app.cacheDir, "new.apk").apply { writeText("newer") }

    val saved = Uri.parse(call("saveToDownloadsAsync", source.path, "app.apk", "application/vnd.android.package-archive").single as String)

    // The first free name adds _1 before the extension: app.apk is taken, so the copy becomes
    // app_1.apk.
    assertEquals(File(downloads, "app_1.apk").path, saved.path)
    assertEquals("newer", File(saved.path!!).readText())
    assertEquals("older", File(downloads, "app.apk").readText())
    // The saved path was handed to the media scanner.
    assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.path))
  }

  @Test
  fun installStartsTheInstallerWithTheFileProviderUri() = Robolectric.buildActivity(MainActivity::class.java).setup().use {
    val activity = it.get()
    // filesDir is a folder the file provider shares, so a content URI can be made for the copy.
    val apk = ownApk(app.filesDir)
    assertEquals(true, call("verifyApkAsync", "file://${apk.path}").single)

    assertEquals(true, call("installApkAsync", "file://${apk.path}").single)

    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals("content://com.mivelia.tuanzi.FileSystemFileProvider/files/update.apk", intent.dataString)
    assertEquals("application/vnd.android.package-archive", intent.type)
    // Masks the flags to test only the read grant; other flags may be set as well.
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // Reading through the granted URI gives back as many bytes as the APK holds.
    assertEquals(apk.length(), app.contentResolver.openInputStream(intent.data!!)!!.use { it.readBytes() }.size.toLong())

    // A content URI goes to the installer as it is.
    assertEquals(true, call("installApkAsync", "content://downloads/public_downloads/7").single)
    assertEquals("content://downloads/public_downloads/7", shadowOf(activity).nextStartedActivity.dataString)
  }

  @Test
  fun brokenForeignMissingOrUnsharedApksAreRefused() {
    val broken = File(app.filesDir, "broken.apk").apply { writeText("truncated download") }
    assertEquals(false, call("verifyApkAsync", broken.path).single)
    // Install runs the same check, rejects with a message naming corruption, and deletes the file.
    assertTrue(call("installApkAsync", broken.path).rejection!!.message!!.contains("corrupted"))
    assertFalse(broken.exists())

    val foreign = File(app.filesDir, "foreign.apk").apply { writeText("another app") }
    // The package manager now reports this file as another app's package.
    shadowOf(app.packageManager).setPackageArchiveInfo(foreign.path, PackageInfo().apply { packageName = "com.other.app" })
    assertEquals(false, call("verifyApkAsync", foreign.path).single)
    assertTrue(call("installApkAsync", foreign.path).rejection!!.message!!.contains("package name mismatch"))
    assertFalse(foreign.exists())

    // With the file already deleted, a second install fails on its absence.
    assertTrue(call("installApkAsync", foreign.path).rejection!!.message!!.contains("does not exist"))
    assertEquals(false, call("verifyApkAsync", "content://downloads/public_downloads/7").single)

    // A sound APK in a folder the provider does not share gets no URI, and stays.
    val unshared = ownApk(app.getExternalFilesDir(null)!!)
    // Outside every root the provider shares no URI can be made, so the install rejects, and the
    // sound APK is not deleted.
    assertTrue(call("installApkAsync", unshared.path).rejection!!.message!!.contains("configured root"))
    assertTrue(unshared.exists())
  }

  @Test
  fun unknownSourcesPermissionAndItsSettings() = Robolectric.buildActivity(MainActivity::class.java).setup().use {
    val activity = it.get()
    shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
    // The answer comes straight from the package manager's canRequestPackageInstalls, set just
    // above.
    assertEquals(false, call("canRequestPackageInstallsAsync").single)

    assertEquals(true, call("openUnknownAppSourcesSettingsAsync").single)
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.action)
    assertEquals("package:com.mivelia.tuanzi", intent.dataString)

    // Before Android O installs from unknown sources are not granted per app.
    withSdk(Build.VERSION_CODES.N_MR1) {
      assertEquals(true, call("canRequestPackageInstallsAsync").single)
      assertEquals(false, call("openUnknownAppSourcesSettingsAsync").single)
    }
  }
}
