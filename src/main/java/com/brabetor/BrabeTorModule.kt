/*
 * Bridges React Native calls into the EMAS APM SDK for page spans, JS error reports, user identity
 * and custom keys. Most calls first check ApmState.isEnabled() and return with no effect when it
 * is false; getName, getVersion and isStarted skip that check. startPage tags the rn_page custom
 * key and opens a PageAnalysis span on the current Activity, and endPage closes it, so both calls
 * must get the same name after normalizePageName. recordError turns a JS stack string into
 * StackFrame objects through parseStackTrace and falls back to putting the raw stack in the
 * reason.
 */
package com.brabetor

import android.app.Activity
import android.util.Log
import apm.ApmState
import com.aliyun.emas.apm.Apm
import com.aliyun.emas.apm.crash.ApmCrashAnalysis
import com.aliyun.emas.apm.crash.ExceptionModel
import com.aliyun.emas.apm.crash.SourceLanguage
import com.aliyun.emas.apm.crash.StackFrame
import com.aliyun.emas.apm.performance.PageAnalysis
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule

/**
 * RN facade over the EMAS Android APM SDK. It uses:
 *   - [ApmCrashAnalysis.recordException] / [ExceptionModel] for JS errors.
 *   - [Apm.setUserId] / [Apm.setUserNick] / [Apm.setCustomKey].
 *   - [PageAnalysis.startSpan] / [PageAnalysis.endSpan] for JS page spans.
 */
@ReactModule(name = BrabeTorModule.NAME)
class BrabeTorModule(
    reactContext: ReactApplicationContext,
) : NativeBrabeTorSpec(reactContext) {

    /**
     * Returns null when no Activity is attached, and startPage and endPage then log and skip the
     * span call.
     */
    private fun currentActivity(): Activity? {
        return reactApplicationContext.currentActivity
    }

    override fun getName(): String {
        return NAME
    }

    override fun startPage(pageName: String) {
        if (!ApmState.isEnabled()) {
            return
        }
        // A blank name drops the call. A name longer than 64 characters is cut, so startPage and
        // endPage given the same long name still name the same span.
        val normalizedPageName = normalizePageName(pageName) ?: return
        // This runs before the Activity check, so the page tag is still recorded when the span
        // itself is skipped.
        Apm.setCustomKey(CUSTOM_KEY_RN_PAGE, normalizedPageName)
        val activity = currentActivity() ?: run {
            Log.w(TAG, "startPage skipped: no current Activity for $normalizedPageName")
            return
        }
        PageAnalysis.startSpan(activity, normalizedPageName)
    }

    override fun endPage(pageName: String) {
        if (!ApmState.isEnabled()) {
            return
        }
        val normalizedPageName = normalizePageName(pageName) ?: return
        val activity = currentActivity() ?: run {
            Log.w(TAG, "endPage skipped: no current Activity for $normalizedPageName")
            return
        }
        PageAnalysis.endSpan(activity, normalizedPageName)
    }

    override fun recordError(name: String, message: String, stack: String?) {
        if (!ApmState.isEnabled()) {
            return
        }
        // A blank name becomes "JSError" and a blank message falls back to the error name. For
        // example, name "TypeError" with message " " gives the reason "TypeError".
        val errorName = name.trim().ifEmpty { "JSError" }
        val errorMessage = message.trim().ifEmpty { errorName }
        val stackFrames = parseStackTrace(stack)

        val builder = ExceptionModel.Builder()
            .setName(errorName)
            .setReason(errorMessage)
            .setSourceLanguage(SourceLanguage.Unknown)
            .setCustom(true)
            .setUrgent(false)
            .setQuitApp(false)

        // When frames parse, the raw stack text is not sent. When none parse but the stack has
        // text, for example only native frames, the trimmed stack is added to the reason after a
        // newline.
        if (stackFrames.isNotEmpty()) {
            builder.setStackTrace(stackFrames)
        } else if (!stack.isNullOrBlank()) {
            builder.setReason("$errorMessage\n${stack.trim()}")
        }

        ApmCrashAnalysis.getInstance().recordException(builder.build())
    }

    override fun setUserId(userId: String) {
        if (!ApmState.isEnabled()) {
            return
        }
        Apm.setUserId(userId.trim())
    }

    override fun setUserNick(userNick: String) {
        if (!ApmState.isEnabled()) {
            return
        }
        Apm.setUserNick(userNick.trim())
    }

    override fun setCustomKey(key: String, value: String) {
        if (!ApmState.isEnabled()) {
            return
        }
        // Blank keys are ignored, and the value is passed as given without trimming.
        val trimmedKey = key.trim()
        if (trimmedKey.isEmpty()) {
            return
        }
        Apm.setCustomKey(trimmedKey, value)
    }

    override fun getVersion(promise: Promise) {
        // The SDK version is read reflectively from
        // com.aliyun.emas.apm.BuildConfig. Any failure resolves an empty string.
        try {
            // runCatching catches any Throwable from the class lookup or field read. A missing
            // class, a missing field or a non-String value all become null and resolve as "".
            val version = runCatching {
                Class.forName("com.aliyun.emas.apm.BuildConfig")
                    .getField("VERSION_NAME").get(null) as? String
            }.getOrNull()
            promise.resolve(version ?: "")
        } catch (e: Exception) {
            promise.resolve("")
        }
    }

    /**
     * Reports the same flag that gates the other calls here.
     */
    override fun isStarted(): Boolean {
        return ApmState.isEnabled()
    }

    private fun normalizePageName(pageName: String): String? {
        val trimmed = pageName.trim()
        if (trimmed.isEmpty()) {
            return null
        }
        // For example, a 70-character trimmed name keeps its first 64 characters.
        return if (trimmed.length <= MAX_PAGE_NAME_LENGTH) {
            trimmed
        } else {
            trimmed.substring(0, MAX_PAGE_NAME_LENGTH)
        }
    }

    companion object {
        const val NAME = "BrabeTor"
        private const val TAG = "BrabeTor"
        private const val CUSTOM_KEY_RN_PAGE = "rn_page"
        private const val MAX_PAGE_NAME_LENGTH = 64

        /**
         * Reads lines of the form "at symbol (file:line[:col])" or "at file:line[:col]" in order
         * and keeps at most 64 frames. Lines that match neither pattern are skipped without
         * notice, as are frames whose location is empty or native.
         */
        fun parseStackTrace(stack: String?): List<StackFrame> {
            if (stack.isNullOrBlank()) {
                return emptyList()
            }
            val frames = ArrayList<StackFrame>(MAX_STACK_FRAMES)
            for (line in stack.lines()) {
                // The limit counts kept frames, not lines read, so skipped lines do not use it up.
                if (frames.size >= MAX_STACK_FRAMES) {
                    break
                }
                val trimmed = line.trim()
                if (trimmed.isEmpty()) {
                    continue
                }
                val match = STACK_WITH_LOCATION.find(trimmed)
                if (match != null) {
                    val symbol = match.groupValues[1].trim()
                    val file = match.groupValues[2].trim()
                    // A line number too large for Int gives null here and is stored as 0.
                    val lineNumber = match.groupValues[3].toIntOrNull() ?: 0
                    if (isNativeLocation(file)) {
                        continue
                    }
                    frames.add(
                        StackFrame.Builder()
                            .setSymbol(symbol.ifEmpty { "anonymous" })
                            .setFile(file)
                            .setLine(lineNumber)
                            .setLibrary(JS_LIBRARY)
                            .build(),
                    )
                    continue
                }
                val locationOnly = STACK_LOCATION_ONLY.find(trimmed) ?: continue
                val file = locationOnly.groupValues[1].trim()
                val lineNumber = locationOnly.groupValues[2].toIntOrNull() ?: 0
                if (isNativeLocation(file)) {
                    continue
                }
                frames.add(
                    StackFrame.Builder()
                        .setSymbol("anonymous")
                        .setFile(file)
                        .setLine(lineNumber)
                        .setLibrary(JS_LIBRARY)
                        .build(),
                )
            }
            return frames
        }

        /**
         * An empty location, or "native", "native code" or "[native code]" in any letter case,
         * counts as native.
         */
        private fun isNativeLocation(location: String): Boolean {
            val normalized = location.trim().lowercase()
            return normalized.isEmpty() ||
                normalized == "native" ||
                normalized == "native code" ||
                normalized == "[native code]"
        }

        /**
         * The optional column is captured as group 4, but the parser never reads it.
         */
        private val STACK_WITH_LOCATION = Regex("""^\s*at\s+(.+?)\s+\((.+?):(\d+)(?::(\d+))?\)\s*$""")
        private val STACK_LOCATION_ONLY = Regex("""^\s*at\s+(.+?):(\d+)(?::(\d+))?\s*$""")
        private const val JS_LIBRARY = "javascript"
        private const val MAX_STACK_FRAMES = 64
    }
}
