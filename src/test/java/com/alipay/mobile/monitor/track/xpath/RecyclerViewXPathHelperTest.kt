/*
 * Checks RecyclerViewXPathHelper. matchesParent accepts only a RecyclerView parent. getPosition
 * returns a child's adapter position, or -1 when the lookup throws, and it logs the caught
 * exception under the helper's class-name tag.
 */
package com.alipay.mobile.monitor.track.xpath

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RecyclerViewXPathHelperTest {
  @Test
  fun positionIsTheAdapterPositionAndMinusOneWhenTheLookupThrows() {
    val app = RuntimeEnvironment.getApplication()
    val list = RecyclerView(app)
    val rows = List(3) { View(app) }.onEach(list::addView)
    val helper = RecyclerViewXPathHelper()

    assertTrue(helper.matchesParent(list))
    assertFalse(helper.matchesParent(FrameLayout(app)))
    // The rows are added with addView and no adapter is set, yet the third row reports position 2.
    assertEquals(2, helper.getPosition(list, rows[2], 0))
    assertEquals(-1, helper.getPosition(list, View(app), 0))
    assertEquals(-1, helper.getPosition(FrameLayout(app), rows[0], 0))

    // Exactly two failures are logged, in call order. A view outside the list gives
    // IllegalArgumentException, and a FrameLayout parent gives ClassCastException.
    val errors = ShadowLog.getLogsForTag("RecyclerViewXPathHelper").map { it.throwable?.javaClass }
    assertEquals(listOf(IllegalArgumentException::class.java, ClassCastException::class.java), errors)
  }
}
