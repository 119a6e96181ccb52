/*
 * Under Robolectric, wraps a platform BackEvent built without a frame time and checks, through
 * toString, that BackEventCompat copies position, progress and edge, showing EDGE_RIGHT as 1 and
 * frameTimeMillis as 0.
 */
package androidx.activity

import android.window.BackEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackEventCompatTest {
  @Test
  fun copiesTheBackEventWithNoFrameTimeBeforeApi36() {
    val compat = BackEventCompat(BackEvent(12f, 34f, 0.5f, BackEvent.EDGE_RIGHT))
    assertEquals(
        "BackEventCompat{touchX=12.0, touchY=34.0, progress=0.5, swipeEdge=1, frameTimeMillis=0}",
        compat.toString())
  }
}
