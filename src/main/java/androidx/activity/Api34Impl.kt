/*
 * Each method returns the matching getter of the given BackEvent unchanged, and callers must run
 * on API 34 or later, as the annotation requires.
 */
package androidx.activity

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** Reads a [BackEvent]'s fields (API 34): progress, swipe edge, touch x, touch y. */
@RequiresApi(34)
internal object Api34Impl {
    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge

    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY
}
