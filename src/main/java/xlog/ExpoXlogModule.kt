/*
 * Bridges a JavaScript logging API to the Mars XLog native appender and falls back to Android
 * logcat when the native library fails to load. The definition block maps JS calls and lifecycle
 * events onto private helpers, which share the instance fields `opened` and `logDirectory`. `open`
 * must run first: logging is dropped until it does, and listing, exporting and clearing return
 * empty results while `logDirectory` is blank. Crash logging state lives in the companion object,
 * so it is shared by every module instance in the process.
 */
package xlog

import android.content.Context
import android.os.Build
import android.util.Log

import com.tencent.mars.xlog.Log as MarsLog
import com.tencent.mars.xlog.Xlog

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Expo XLog 模块的 Android 原生实现。
 *
 * 负责：
 * - 通过 MarsXLog 的 JNI 默认实现打开日志 appender；
 * - 写入日志、flush、关闭 appender；
 * - 收集并导出日志文件（ZIP）；
 * - 系统未捕获异常（Thread.UncaughtExceptionHandler）写入日志作为“原生 crash 日志”。
 */
class ExpoXlogModule : Module() {
  /**
   * Set by a successful open even when the native library is missing, so logWithLevel can fall
   * back to logcat; cleared only by close.
   */
  private var opened = false
  /**
   * Stays blank until openAppender runs; the file helpers treat blank as "nothing to do". Close
   * does not clear it, so files can still be listed and exported after closing.
   */
  private var logDirectory: String = ""

  override fun definition() = ModuleDefinition {
    Name("ExpoXlog")

    // A null options object becomes an empty map, so every setting takes its default.
    Function("open") { options: Map<String, Any?>? ->
      openAppender(options ?: emptyMap())
    }

    Function("log") { level: Int, tag: String, message: String ->
      logWithLevel(level, tag, message)
    }

    // Each flush is skipped unless the appender is open and the native library loaded, because the
    // MarsLog appender calls need both.
    Function("flushSync") {
      if (opened && nativeLoaded) {
        MarsLog.appenderFlushSync(true)
      }
    }

    Function("flush") {
      if (opened && nativeLoaded) {
        MarsLog.appenderFlush()
      }
    }

    // A synchronous flush runs before close so buffered entries reach the file. Resetting opened
    // makes later log calls no-ops until open runs again.
    Function("close") {
      if (opened && nativeLoaded) {
        MarsLog.appenderFlushSync(true)
        MarsLog.appenderClose()
        opened = false
      }
    }

    Function("getLogDirectory") {
      logDirectory
    }

    Function("getLogFiles") {
      listLogFiles()
    }

    // Declared async so the zip work returns a promise to JS; the promise resolves to null when
    // nothing was exported.
    AsyncFunction("exportLogsAsync") { options: Map<String, Any?>? ->
      exportLogs(options ?: emptyMap())
    }

    Function("clearLogs") {
      clearLogFiles()
    }

    Function("enableNativeCrashLogging") { options: Map<String, Any?>? ->
      enableNativeCrash(options ?: emptyMap())
    }

    Function("getDeviceInfo") {
      buildDeviceInfo()
    }

    // Backgrounding only requests a flush, while activity and module destruction flush
    // synchronously.
    OnActivityEntersBackground {
      if (opened && nativeLoaded) {
        MarsLog.appenderFlush()
      }
    }

    OnActivityDestroys {
      if (opened && nativeLoaded) {
        MarsLog.appenderFlushSync(true)
      }
    }

    OnDestroy {
      if (opened && nativeLoaded) {
        MarsLog.appenderFlushSync(true)
      }
    }
  }

  /**
   * 打开并初始化 XLog appender。
   */
  private fun openAppender(config: Map<String, Any?>): Boolean {
    // The reactContext getter throws when the context is gone; returning false here leaves all
    // state untouched.
    val context = try {
      reactContext
    } catch (error: Throwable) {
      return false
    }

    val dirOption = config["logDirectory"] as? String
    // A missing or blank option falls back to filesDir/xlog. The result of mkdirs is not checked.
    val targetDir = (if (dirOption.isNullOrBlank()) {
      File(context.filesDir, "xlog")
    } else {
      File(dirOption)
    })
    if (!targetDir.exists()) {
      targetDir.mkdirs()
    }
    logDirectory = targetDir.absolutePath

    // A separate cache directory is passed to Xlog.open alongside the log directory.
    val cacheDir = File(context.cacheDir, "xlog").apply {
      if (!exists()) {
        mkdirs()
      }
    }

    // With an empty config: prefix "AppLog", 3 cache days, level 1, mode 0, console logging on,
    // and an empty public key.
    val namePrefix = (config["namePrefix"] as? String) ?: DEFAULT_NAME_PREFIX
    val cacheDays = (config["cacheDays"] as? Number)?.toInt() ?: DEFAULT_CACHE_DAYS
    val level = (config["level"] as? Number)?.toInt() ?: 1
    val mode = (config["mode"] as? Number)?.toInt() ?: 0
    val consoleOpen = (config["consoleLogOpen"] as? Boolean) ?: true
    // Trimming turns a whitespace-only key into an empty string.
    val publicKey = (config["publicKey"] as? String)?.trim().orEmpty()

    var openSucceeded = true

    // Without the native library the module still counts as open, so messages go to logcat, and
    // old files are still pruned.
    if (!nativeLoaded) {
      this.opened = true
      deleteExpiredLogs(cacheDays)
    } else {
      try {
        // The Xlog implementation is installed before opening so MarsLog calls are routed to it.
        MarsLog.setLogImp(Xlog())
        Xlog.open(false, level, mode, cacheDir.absolutePath, logDirectory, namePrefix, publicKey)
        MarsLog.setConsoleLogOpen(consoleOpen)
        this.opened = true
        deleteExpiredLogs(cacheDays)
      } catch (error: Throwable) {
        openSucceeded = false
        Log.e(TAG, "Failed to open XLog appender: ${error.message}", error)
      }
    }

    // Crash logging is turned on only after a successful open. It reads the same config map, so
    // "enabled" and "tag" keys in the open options apply too.
    if (openSucceeded) {
      if (config["enableNativeCrashLogging"] == true) {
        enableNativeCrash(config)
      }
    }

    return openSucceeded
  }

  /**
   * 按保留天数删除过期日志文件。
   */
  private fun deleteExpiredLogs(cacheDays: Int) {
    // Only top-level regular files are considered; subdirectories are skipped, and a failed delete
    // is ignored.
    if (logDirectory.isBlank()) {
      return
    }
    val dir = File(logDirectory)
    if (!dir.exists() || !dir.isDirectory) {
      return
    }
    // For cacheDays = 3, cutoff = now − 259,200,000 ms, and files modified strictly before it are
    // deleted. A value of 0 removes every file modified before this moment.
    val cutoff = System.currentTimeMillis() - cacheDays * 24 * 60 * 60 * 1000L
    dir.listFiles()?.forEach { file ->
      if (file.isFile && file.lastModified() < cutoff) {
        file.delete()
      }
    }
  }

  /**
   * 写入指定等级的日志（0 verbose、1 debug、2 info、3 warning、4 error、5 fatal）。
   */
  private fun logWithLevel(level: Int, tag: String, message: String) {
    // Calls made before open, or after close, are silently dropped.
    if (!opened) {
      return
    }
    if (!nativeLoaded) {
      // Levels outside 0–5 fall back to info on both paths.
      when (level) {
        0 -> Log.v(tag, message)
        1 -> Log.d(tag, message)
        2 -> Log.i(tag, message)
        3 -> Log.w(tag, message)
        4 -> Log.e(tag, message)
        5 -> Log.wtf(tag, message)
        else -> Log.i(tag, message)
      }
      return
    }
    when (level) {
      0 -> MarsLog.v(tag, message)
      1 -> MarsLog.d(tag, message)
      2 -> MarsLog.i(tag, message)
      3 -> MarsLog.w(tag, message)
      4 -> MarsLog.e(tag, message)
      5 -> MarsLog.f(tag, message)
      else -> MarsLog.i(tag, message)
    }
  }

  /**
   * 列出当前日志目录下的文件（用于 JS 端展示或额外处理）。
   */
  private fun listLogFiles(): List<Map<String, Any?>> {
    // Lists regular files without recursing: size is in bytes and modifiedTime in epoch
    // milliseconds.
    if (logDirectory.isBlank()) {
      return emptyList()
    }
    val dir = File(logDirectory)
    if (!dir.exists() || !dir.isDirectory) {
      return emptyList()
    }
    return dir.listFiles()
      ?.filter { it.isFile }
      ?.map { file ->
        mapOf(
          "name" to file.name,
          "path" to file.absolutePath,
          "size" to file.length(),
          "modifiedTime" to file.lastModified()
        )
      } ?: emptyList()
  }

  /**
   * 将日志文件打包为 ZIP，并返回文件路径。
   */
  private fun exportLogs(options: Map<String, Any?>): String? {
    // Flushing first makes the most recent buffered entries part of the zip.
    if (opened && nativeLoaded) {
      MarsLog.appenderFlushSync(true)
    }
    if (logDirectory.isBlank()) {
      return null
    }
    val dir = File(logDirectory)
    if (!dir.exists() || !dir.isDirectory) {
      return null
    }

    // The export window is inclusive (>= cutoff), unlike the strict < used for deletion, and
    // defaults to 3 days.
    val maxDays = (options["days"] as? Number)?.toInt() ?: DEFAULT_EXPORT_DAYS
    val cutoff = System.currentTimeMillis() - maxDays * 24 * 60 * 60 * 1000L
    val logFiles = dir.listFiles()?.filter { it.isFile && it.lastModified() >= cutoff } ?: emptyList<File>()
    // Null signals that nothing was exported, here and for a missing context, a missing directory,
    // or a zip failure.
    if (logFiles.isEmpty()) {
      return null
    }

    val context = try {
      reactContext
    } catch (error: Throwable) {
      return null
    }

    val exportDir = File(context.cacheDir, "ExportedLogs").apply {
      if (!exists()) {
        mkdirs()
      }
    }
    // Names have one-second resolution, so two exports in the same second reuse the same name, and
    // the older zip is deleted first.
    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val zipFile = File(exportDir, "logs_$timestamp.zip")
    if (zipFile.exists()) {
      zipFile.delete()
    }

    try {
      // Entries use bare file names, so the archive is flat. The use blocks close every stream,
      // even on error.
      ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zipStream ->
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        for (file in logFiles) {
          FileInputStream(file).use { input ->
            zipStream.putNextEntry(ZipEntry(file.name))
            var length: Int
            // Copies the file in DEFAULT_BUFFER_SIZE chunks until read returns -1.
            while (input.read(buffer).also { length = it } != -1) {
              zipStream.write(buffer, 0, length)
            }
            zipStream.closeEntry()
          }
        }
      }
      return zipFile.absolutePath
    } catch (error: Throwable) {
      Log.e(TAG, "Failed to export logs zip: ${error.message}", error)
      return null
    }
  }

  /**
   * 删除日志目录下的文件（不删除目录本身）。
   */
  private fun clearLogFiles(): Boolean {
    // An absent directory counts as already cleared. Deletion continues past failures, but any
    // failure makes the result false.
    if (logDirectory.isBlank()) {
      return true
    }
    val dir = File(logDirectory)
    if (!dir.exists() || !dir.isDirectory) {
      return true
    }
    var success = true
    dir.listFiles()?.forEach { file ->
      if (file.isFile && !file.delete()) {
        success = false
      }
    }
    return success
  }

  /**
   * 启用/关闭原生（未捕获）异常日志写入。
   */
  private fun enableNativeCrash(options: Map<String, Any?>): Boolean {
    // "enabled" defaults to true. The tag comes from "tag", then "crashTag", then "Crash", and it
    // is updated even when disabling.
    val enable = options["enabled"] as? Boolean ?: true
    crashTag = (options["tag"] as? String)?.takeIf { it.isNotBlank() }
      ?: (options["crashTag"] as? String)?.takeIf { it.isNotBlank() }
      ?: DEFAULT_CRASH_TAG

    // The previous handler is restored only if this module installed its own; compareAndSet lets
    // only one caller do the restore.
    if (!enable) {
      if (crashHandlerInstalled.compareAndSet(true, false)) {
        Thread.setDefaultUncaughtExceptionHandler(previousUncaughtHandler)
        previousUncaughtHandler = null
      }
      crashLoggingEnabled = false
      return true
    }

    crashLoggingEnabled = true

    // The shutdown hook is registered at most once per process and stays registered after crash
    // logging is disabled.
    if (shutdownHookRegistered.compareAndSet(false, true)) {
      try {
        Runtime.getRuntime().addShutdownHook(
          Thread({
            try {
              if (nativeLoaded) {
                MarsLog.appenderFlushSync(true)
              }
            } catch (_: Throwable) {
              // Ignore.
            }
          }, "ExpoXlog-ShutdownHook")
        )
      } catch (error: Throwable) {
        Log.w(TAG, "Failed to register shutdown hook: ${error.message}")
      }
    }

    // Installed at most once; the handler that was active at that moment is saved so crashes can
    // be passed on to it.
    if (crashHandlerInstalled.compareAndSet(false, true)) {
      previousUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
      Thread.setDefaultUncaughtExceptionHandler { thread, throwable -> handleCrash(thread, throwable) }
    }

    return true
  }

  /**
   * 处理系统未捕获异常：把异常栈作为 Fatal 级别写入日志，并 flushSync 确保落盘。
   */
  private fun handleCrash(thread: Thread, throwable: Throwable) {
    // The previous handler is captured up front, and the finally block forwards to it even when
    // logging throws.
    val previous = previousUncaughtHandler
    try {
      // crashReported is never reset, so only the first uncaught exception in the process is
      // written.
      if (crashLoggingEnabled && crashReported.compareAndSet(false, true)) {
        val message = buildCrashReport(thread, throwable)
        if (nativeLoaded) {
          // Written as fatal, then flushed synchronously so the entry reaches disk before the
          // process ends.
          MarsLog.f(crashTag, message)
          MarsLog.appenderFlushSync(true)
        } else {
          Log.e(crashTag, message)
        }
      }
    } catch (error: Throwable) {
      Log.e(TAG, "Failed to log native crash into XLog: ${error.message}", error)
    } finally {
      previous?.uncaughtException(thread, throwable)
    }
  }

  /**
   * 构建 crash 日志内容（包含线程信息与堆栈）。
   */
  private fun buildCrashReport(thread: Thread, throwable: Throwable): String {
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
    val builder = StringBuilder()
    builder.append("\n")
    builder.append("==================== [CRASH] Uncaught Java/Kotlin Exception ====================\n")
    builder.append("Time: ").append(time).append("\n")
    builder.append("Thread: ")
      .append(thread.name)
      .append(" (id=").append(thread.id)
      .append(", priority=").append(thread.priority)
      .append(", group=").append(thread.threadGroup?.name ?: "unknown")
      .append(")\n")
    builder.append("Exception: ").append(throwable.javaClass.name).append(": ").append(throwable.message ?: "null").append("\n")
    builder.append("Stack Trace:\n")
    // getStackTraceString includes the chained causes of the throwable.
    builder.append(Log.getStackTraceString(throwable))
    builder.append("================================================================================")
    return builder.toString()
  }

  /**
   * 采集设备信息，返回给 JS 端。
   */
  private fun buildDeviceInfo(): Map<String, Any?> {
    return mapOf(
      "platform" to "android",
      "model" to Build.MODEL,
      "brand" to Build.BRAND,
      "manufacturer" to Build.MANUFACTURER,
      "device" to Build.DEVICE,
      "product" to Build.PRODUCT,
      "release" to Build.VERSION.RELEASE,
      "sdkInt" to Build.VERSION.SDK_INT,
      "fingerprint" to Build.FINGERPRINT
    )
  }

  /**
   * Throws instead of returning null; openAppender and exportLogs catch this and return false or
   * null.
   */
  private val reactContext: Context
    get() = appContext.reactContext ?: throw IllegalStateException("React context lost")

  companion object {
    private const val TAG = "ExpoXlogModule"
    private const val DEFAULT_NAME_PREFIX = "AppLog"
    private const val DEFAULT_CACHE_DAYS = 3
    private const val DEFAULT_EXPORT_DAYS = 3
    private const val DEFAULT_CRASH_TAG = "Crash"
    // Set only by the init block below; a load failure leaves it false and sends all logging to
    // logcat.
    private var nativeLoaded = false

    @Volatile
    private var crashLoggingEnabled = false
    private val crashHandlerInstalled = AtomicBoolean(false)
    // Guards handleCrash so that at most one crash report is written.
    private val crashReported = AtomicBoolean(false)
    private val shutdownHookRegistered = AtomicBoolean(false)
    @Volatile
    private var previousUncaughtHandler: Thread.UncaughtExceptionHandler? = null
    @Volatile
    private var crashTag: String = DEFAULT_CRASH_TAG
    // Runs once when the companion object is first used, before any module method touches
    // nativeLoaded.
    init {
      // Load libc++_shared before marsxlog; failures are ignored.
      try {
        System.loadLibrary("c++_shared")
      } catch (_: Throwable) {
      }
      try {
        System.loadLibrary("marsxlog")
        nativeLoaded = true
      } catch (error: Throwable) {
        Log.w(TAG, "Failed to load marsxlog native library: ${error.message}")
      }
    }
  }
}
