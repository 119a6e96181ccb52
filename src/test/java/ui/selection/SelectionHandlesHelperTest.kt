/*
 * Tests SelectionHandlesHelper on a MarkdownTextView laid out in a Robolectric activity, with
 * "hello wide world" selected from 2 to 7. show() adds handle ImageViews to the window's root
 * FrameLayout, and the tests take the first as the start handle and the second as the end. Touches
 * go straight to a handle, so they reach it wherever it sits. The listener turns each drag
 * callback into a list that the tests compare whole. Expected handle positions are rebuilt from
 * the text layout, so they follow whatever glyph widths Robolectric measures.
 */
package ui.selection

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import callback.HandleDragListener
import com.swmansion.enriched.markdown.MarkdownTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class SelectionHandlesHelperTest {
  private val LEFT = true
  private val RIGHT = false
  private val events = ArrayList<List<Any>>()
  /**
   * Keeps the event type, handle name, selection bounds and the two edge flags, and drops the
   * fifth and sixth arguments.
   */
  private val listener = HandleDragListener { type, handle, start, end, _, _, atTop, atBottom ->
    events.add(listOf(type, handle, start, end, atTop, atBottom))
  }

  private fun laidOutText(): TextView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val view = MarkdownTextView(activity)
    view.setText("hello wide world", TextView.BufferType.SPANNABLE)
    activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // Runs the pending layout, so view.layout exists before the selection is set and positions are
    // read.
    shadowOf(Looper.getMainLooper()).idle()
    Selection.setSelection(view.text as Spannable, 2, 7)
    return view
  }

  private fun handles(view: TextView): List<ImageView> {
    // The handles live in the root view, not in the TextView, so they are found among its
    // ImageView children.
    val overlay = view.rootView as FrameLayout
    return (0 until overlay.childCount).map { overlay.getChildAt(it) }.filterIsInstance<ImageView>()
  }

  /** Window x of a text offset, as the helper places a handle. */
  private fun windowX(view: TextView, offset: Int): Int {
    val loc = IntArray(2).also { view.getLocationInWindow(it) }
    // The layout x inside the text is shifted by the left compound padding into the view and by
    // the view's window location, then rounded so it can be compared with integer margins.
    return (view.layout.getPrimaryHorizontal(offset) + view.compoundPaddingLeft + loc[0]).roundToInt()
  }

  /**
   * Sends one touch to [handle] on the text's line, [left] at its left edge, else past its right
   * edge (the points that hit the text's first and last offset whatever the glyph widths).
   */
  private fun touch(view: TextView, handle: View, action: Int, left: Boolean) {
    val loc = IntArray(2).also { view.getLocationOnScreen(it) }
    val density = view.resources.displayMetrics.density
    val x = loc[0] + if (left) 0f else view.width + 50f
    // Screen coordinates, like the location above; y falls 12 dp below the first line's baseline.
    val y = loc[1] + view.extendedPaddingTop + view.layout.getLineBaseline(0) + 12f * density
    val now = SystemClock.uptimeMillis()
    // Dispatched to the handle itself, so no hit testing against its bounds decides which view
    // receives it.
    handle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
  }

  @Test
  fun showPlacesHandlesAndADragMovesTheSelectionEnd() {
    val view = laidOutText()
    val helper = SelectionHandlesHelper(view, listener)
    helper.show()
    assertTrue(helper.isActive())
    val (start, end) = handles(view)
    assertEquals(View.VISIBLE, start.visibility)
    assertEquals(View.VISIBLE, end.visibility)
    val startLp = start.layoutParams as FrameLayout.LayoutParams
    val endLp = end.layoutParams as FrameLayout.LayoutParams
    // Each handle's anchor is a fixed fraction of its width: with a 40 px handle, the start points
    // at leftMargin + 30 and the end at leftMargin + 10.
    assertEquals(windowX(view, 2), startLp.leftMargin + startLp.width * 3 / 4)
    assertEquals(windowX(view, 7), endLp.leftMargin + endLp.width / 4)

    touch(view, end, MotionEvent.ACTION_DOWN, RIGHT)
    assertTrue(helper.isDragging())
    // Past the right edge the nearest offset is 16, the text length, so the selection end jumps
    // from 7 to 16 while the start stays at 2.
    touch(view, end, MotionEvent.ACTION_MOVE, RIGHT)
    assertEquals(2 to 16, view.selectionStart to view.selectionEnd)
    touch(view, end, MotionEvent.ACTION_UP, RIGHT)
    assertFalse(helper.isDragging())
    assertEquals(windowX(view, 16), endLp.leftMargin + endLp.width / 4)
    // The start event carries the selection from before the drag (2 to 7); the one-line text makes
    // both edge flags true throughout.
    assertEquals(
      listOf(
        listOf("start", "end", 2, 7, true, true),
        listOf("move", "end", 2, 16, true, true),
        listOf("end", "end", 2, 16, true, true),
      ),
      events,
    )
  }

  @Test
  fun dragRulesHideAndRelease() {
    val view = laidOutText()
    val helper = SelectionHandlesHelper(view, listener)
    helper.show()
    val (start, end) = handles(view)

    // While one handle is dragged the other is refused; a handle dragged past the other stops one
    // character short of it.
    touch(view, start, MotionEvent.ACTION_DOWN, LEFT)
    // Refused while the start handle is held: the recorded handle names below show no event at all
    // for this press.
    touch(view, end, MotionEvent.ACTION_DOWN, LEFT)
    assertEquals(listOf("start"), events.map { it[1] })
    touch(view, start, MotionEvent.ACTION_MOVE, RIGHT)
    // The start would follow the touch to 16 but stops at 6, one short of the end at 7.
    assertEquals(6 to 7, view.selectionStart to view.selectionEnd)
    touch(view, start, MotionEvent.ACTION_UP, LEFT)
    // Lifting at the left edge still moves the handle, so the start ends at 0.
    assertEquals(0 to 7, view.selectionStart to view.selectionEnd)
    touch(view, end, MotionEvent.ACTION_DOWN, LEFT)
    touch(view, end, MotionEvent.ACTION_UP, LEFT)
    // Pressed and lifted at the left edge with no move, the end would reach 0 but stops at 1, one
    // past the start.
    assertEquals(0 to 1, view.selectionStart to view.selectionEnd)

    // hide() stops the handles; an empty selection hides them too; release() removes them.
    helper.hide()
    assertFalse(helper.isActive())
    assertEquals(View.GONE, start.visibility)
    val sent = events.size
    touch(view, start, MotionEvent.ACTION_DOWN, LEFT)
    // After hide(), a press neither starts a drag nor reports an event.
    assertFalse(helper.isDragging())
    assertEquals(sent, events.size)
    helper.show()
    assertTrue(helper.isActive())
    Selection.setSelection(view.text as Spannable, 3, 3)
    helper.show()
    // The collapsed selection from 3 to 3 makes show() deactivate the helper and leave the end
    // handle gone.
    assertFalse(helper.isActive())
    assertEquals(View.GONE, end.visibility)
    helper.release()
    // release() takes the handle views out of the root entirely.
    assertTrue(handles(view).isEmpty())
  }
}
