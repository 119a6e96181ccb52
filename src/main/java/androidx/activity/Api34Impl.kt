package androidx.activity

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** Reads a [BackEvent]'s fields (API 34): progress, swipe edge, touch x, touch y. */
@RequiresApi(34)
internal class a_2 {
    companion object a {
        fun a(backEvent: BackEvent): Float = backEvent.progress

        fun b(backEvent: BackEvent): Int = backEvent.swipeEdge

        fun c(backEvent: BackEvent): Float = backEvent.touchX

        fun d(backEvent: BackEvent): Float = backEvent.touchY
    }
}
