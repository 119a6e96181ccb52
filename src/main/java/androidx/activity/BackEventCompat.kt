/*
 * Holds the touch position, progress, swipe edge and frame time of a back gesture, set either
 * directly or copied from a platform BackEvent, and prints all five values in toString.
 */
package androidx.activity

import android.os.Build
import android.window.BackEvent

class BackEventCompat(
    private val touchX: Float,
    private val touchY: Float,
    private val progress: Float,
    private val swipeEdge: Int,
    private val frameTimeMillis: Long,
) {
    constructor(
        backEvent: BackEvent
    ) :
        this(
            Api34Impl.touchX(backEvent),
            Api34Impl.touchY(backEvent),
            Api34Impl.progress(backEvent),
            Api34Impl.swipeEdge(backEvent),
            frameTimeMillis = if (
                Build.VERSION.SDK_INT >= 36
            ) {
                Api36Impl.frameTimeMillis(backEvent)
            } else 0
        )

    override fun toString(): String {
        return """BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis}"""
    }
}
