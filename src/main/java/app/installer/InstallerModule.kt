/*
 * Exposes an Expo module to JavaScript that copies a local file into the public Downloads
 * collection and drives in-app APK installation. saveToDownloadsAsync opens the source with
 * openLocalStream, then passes the stream to saveViaMediaStore on Android 10 and later or to
 * saveToLegacyDirectory below that; both return the saved file's URI string. installApkAsync and
 * verifyApkAsync accept a file path only if it parses as an APK with this app's own package name.
 * The last two functions report the install-from-unknown-sources permission and open its settings
 * page on Android 8 and later.
 */
package app.installer

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import expo.modules.kotlin.functions.Coroutine
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallerModule : Module() {

  override fun definition(): ModuleDefinitionData = ModuleDefinition {
    Name("MediaStoreDownload")

    // The Coroutine form with Dispatchers.IO keeps the blocking stream copy off the calling
    // thread.
    AsyncFunction("saveToDownloadsAsync") Coroutine { localUri: String, fileName: String, mimeType: String ->
      withContext(Dispatchers.IO) {
        val context = appContext.reactContext ?: throw IllegalStateException("React context lost")

        val inputStream: InputStream = openLocalStream(context, localUri)
          ?: throw IOException("Unable to open input stream for: $localUri")

        // use closes the source stream even when a helper throws.
        inputStream.use {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveViaMediaStore(context, inputStream, fileName, mimeType)
          } else {
            saveToLegacyDirectory(context, inputStream, fileName, mimeType)
          }
        }
      }
    }

    AsyncFunction("installApkAsync") { apkPath: String ->
      val context = appContext.reactContext ?: throw IllegalStateException("React context lost")
      val currentActivity = appContext.currentActivity

      // Content URIs are passed on as they are, with no package-name check; only file paths are
      // verified.
      val apkUri: Uri = if (apkPath.startsWith("content://")) {
        Uri.parse(apkPath)
      } else {
        var resolvedPath = apkPath
        if (apkPath.startsWith("file://")) {
          resolvedPath = Uri.parse(apkPath).path ?: apkPath.removePrefix("file://")
        }
        val file = File(resolvedPath)
        if (!file.exists()) {
          throw IOException("APK file does not exist at path: $resolvedPath")
        }

        // Basic verification: the APK must parse and belong to this app's package.
        val packageInfo = context.packageManager.getPackageArchiveInfo(resolvedPath, 0)
        // A file that fails the check is deleted before the throw, so a later call cannot pick up
        // the same bad file.
        if (packageInfo == null || packageInfo.packageName != context.packageName) {
          try {
            file.delete() // clean up corrupted/incompatible files
          } catch (_: Throwable) {}
          throw IOException("APK file is corrupted, incomplete, or package name mismatch: $resolvedPath")
        }

        // The authority must match a FileProvider declared in the manifest under this name, and
        // the file must lie under one of its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        val authority = "${context.packageName}.FileSystemFileProvider"
        FileProvider.getUriForFile(context, authority, file)
      }

      val intent = Intent(Intent.ACTION_VIEW)
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      // NEW_TASK is required when the intent is started from the application context rather than
      // an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

      val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
      } else {
        @Suppress("DEPRECATION")
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      }
      // Read access is also granted explicitly to every activity that can handle the intent, in
      // addition to the flag on the intent.
      for (res in resInfoList) {
        context.grantUriPermission(res.activityInfo.packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }

      if (currentActivity != null) {
        currentActivity.startActivity(intent)
      } else {
        context.startActivity(intent)
      }
      // Resolves true once the installer is launched; the outcome of the install is not awaited.
      true
    }

    // Never throws: a missing context, a content URI, a missing file, a directory or any exception
    // all yield false.
    AsyncFunction("verifyApkAsync") { apkPath: String ->
      val context = appContext.reactContext ?: return@AsyncFunction false
      try {
        var resolvedPath = apkPath
        if (apkPath.startsWith("file://")) {
          resolvedPath = Uri.parse(apkPath).path ?: apkPath.removePrefix("file://")
        } else if (apkPath.startsWith("content://")) {
          return@AsyncFunction false
        }
        val file = File(resolvedPath)
        if (file.exists() && !file.isDirectory) {
          val packageInfo = context.packageManager.getPackageArchiveInfo(resolvedPath, 0)
          return@AsyncFunction packageInfo != null && packageInfo.packageName == context.packageName
        }
        false
      } catch (_: Throwable) {
        false // Any failure counts as not verified
      }
    }

    AsyncFunction("canRequestPackageInstallsAsync") {
      // With no context, the permission is reported as granted.
      val context = appContext.reactContext ?: return@AsyncFunction true
      // Before API 26 there is no per-app install permission to query, so true is returned.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.packageManager.canRequestPackageInstalls()
      } else {
        true
      }
    }

    AsyncFunction("openUnknownAppSourcesSettingsAsync") {
      val context = appContext.reactContext ?: return@AsyncFunction false
      val currentActivity = appContext.currentActivity
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // The package: URI opens the settings page for this app specifically.
        intent.data = Uri.parse("package:${context.packageName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (currentActivity != null) {
          currentActivity.startActivity(intent)
        } else {
          context.startActivity(intent)
        }
        true
      } else {
        // False tells the caller that no settings screen was opened.
        false
      }
    }
  }

  /**
   * The path is chosen by URI scheme: a null scheme means a bare path such as "/sdcard/a.pdf", and
   * unknown schemes fall back to the URI's path. Only the content branch can return null; the file
   * branches throw if the file cannot be opened.
   */
  private fun openLocalStream(context: Context, localUriString: String): InputStream? {
    val uri = Uri.parse(localUriString)
    return when (uri.scheme) {
      "file" -> {
        val path = uri.path ?: throw IOException("Invalid file path: $localUriString")
        File(path).inputStream()
      }
      "content" -> context.contentResolver.openInputStream(uri)
      null -> File(localUriString).inputStream()
      else -> {
        val path = uri.path ?: localUriString
        File(path).inputStream()
      }
    }
  }

  private fun saveViaMediaStore(
    context: Context,
    inputStream: InputStream,
    fileName: String,
    mimeType: String
  ): String {
    val contentValues = ContentValues().apply {
      put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
      put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
      put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
      // IS_PENDING 1 hides the row from other apps until the copy finishes and the flag is cleared
      // below.
      put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
      ?: throw IOException("Failed to insert record into MediaStore.Downloads.")

    try {
      resolver.openOutputStream(uri)?.use { outStream ->
        inputStream.use { inStream ->
          inStream.copyTo(outStream)
        }
      } ?: throw IOException("Failed to open output stream for: $uri")

      // Clearing the values first means the update writes only IS_PENDING 0, publishing the
      // finished file.
      contentValues.clear()
      contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
      resolver.update(uri, contentValues, null, null)

      return uri.toString()
    } catch (e: Throwable) {
      try {
        resolver.delete(uri, null, null)
      } catch (_: Throwable) {}
      throw e
    }
  }

  private fun saveToLegacyDirectory(
    context: Context,
    inputStream: InputStream,
    fileName: String,
    mimeType: String
  ): String {
    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    if (!downloadsDir.exists()) {
      downloadsDir.mkdirs()
    }

    var destinationFile = File(downloadsDir, fileName)
    // Example: if "report.pdf" exists, "report_1.pdf" is tried, then "report_2.pdf", and so on.
    // Because dotIndex must be above 0, ".bashrc" has no extension and becomes ".bashrc_1".
    if (destinationFile.exists()) {
      val dotIndex = fileName.lastIndexOf('.')
      val name = if (dotIndex > 0) fileName.substring(0, dotIndex) else fileName
      val ext = if (dotIndex > 0) fileName.substring(dotIndex) else ""
      // Append a counter before the extension until the name is free
      var counter = 1
      while (destinationFile.exists()) {
        destinationFile = File(downloadsDir, "${name}_$counter$ext")
        counter++
      }
    }

    destinationFile.outputStream().use { outStream ->
      inputStream.use { inStream ->
        inStream.copyTo(outStream)
      }
    }

    // Scanning registers the file with the media provider so other apps can see it; the callback
    // is null, so the scan is not awaited.
    MediaScannerConnection.scanFile(
      context,
      arrayOf(destinationFile.absolutePath),
      arrayOf(mimeType),
      null
    )

    return Uri.fromFile(destinationFile).toString()
  }
}
