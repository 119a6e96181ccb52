/*
 * getMethod looks the getter up by name on every call, and the cast unboxes the Long that invoke
 * returns.
 */
package androidx.activity

import android.window.BackEvent
import androidx.annotation.RequiresApi

/**
 * Reads a [BackEvent]'s frame time (API 36). The build compiles against API 35, which lacks the
 * getter, so it is called by name.
 */
@RequiresApi(36)
internal object Api36Impl {
    fun frameTimeMillis(backEvent: BackEvent): Long =
        BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(backEvent) as Long
}
