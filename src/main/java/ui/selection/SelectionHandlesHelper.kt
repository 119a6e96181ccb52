/*
 * Draws a pair of draggable selection handles for a TextView's current selection and reports each
 * drag to a HandleDragListener. show() builds two ImageViews in an overlay container found from
 * the view's root, then places each at the window position of its selection offset. Touches on a
 * handle rewrite the selection through adjustSelectionAt, which moves the handles and returns the
 * new range; that range is reported as "start", "move" and "end" events in dp. While a handle is
 * held, a per-frame runnable repeats the adjustment at the last touch point. Scroll and layout
 * listeners re-place idle handles, and hide() or release() undo the setup.
 */
package ui.selection

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import callback.HandleDragListener
import com.swmansion.enriched.markdown.MarkdownTextView
import kotlin.math.roundToInt

/**
 * Manages selection handle views and drag interactions for a TextView.
 * Handles creation, positioning, and cleanup of custom selection handles.
 */
class SelectionHandlesHelper(
  private val textView: TextView,
  private val onHandleDrag: HandleDragListener,
) {
  companion object {
    private const val TAG = "SelectionHandlesHelper"
    /**
     * Width and height used whenever neither the drawable nor the view reports a positive size.
     */
    private const val DEFAULT_HANDLE_SIZE_DP = 40f
    /**
     * Subtracted from the touch Y in adjustSelectionAt, so the offset is picked that far above the
     * finger rather than under it.
     */
    private const val HANDLE_TOUCH_BIAS_DP = 12f
  }

  /**
   * Container that holds both handle views; set only by ensureHandleViews and compared by identity
   * to decide whether the views can be reused.
   */
  private var overlay: ViewGroup? = null
  private var startHandle: ImageView? = null
  private var endHandle: ImageView? = null
  private var startDrawable: Drawable? = null
  private var endDrawable: Drawable? = null
  /**
   * Master gate: positioning, touch handling, selection changes and the frame loop all stop or
   * return early while this is false.
   */
  private var active = false
  /**
   * At most one of the two drag flags is true, because ACTION_DOWN refuses a handle while the
   * other one is held.
   */
  private var draggingStart = false
  private var draggingEnd = false
  /**
   * Latest raw screen coordinates of the held finger, written by the touch listener and read by
   * the updater on every frame.
   */
  private var touchRawX = 0f
  private var touchRawY = 0f
  /**
   * Keeps scheduleUpdates from posting the updater twice; cleared by cancelUpdates or by the
   * updater when no drag is left.
   */
  private var updateScheduled = false
  /**
   * Tracks registration so attach and detach can each be called repeatedly without adding or
   * removing twice.
   */
  private var listenersAttached = false

  /**
   * Scrolling anywhere in the view tree moves the text on screen, so idle handles are re-placed.
   */
  private val scrollListener =
    ViewTreeObserver.OnScrollChangedListener {
      refreshHandles()
    }

  /**
   * Positions once immediately and once more on the next message loop pass, when the layout may
   * have settled.
   */
  private val layoutListener =
    View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      refreshHandles()
      // Re-position after layout may have settled
      textView.post { refreshHandles() }
    }

  /**
   * Frame loop for an active drag: it re-runs the selection adjustment at the stored touch point,
   * so the offset changes even when the finger is still but the text moves under it.
   */
  private val updater =
    object : Runnable {
      override fun run() {
        // Ends the loop and clears the scheduled flag once nothing is dragged or the helper was
        // hidden.
        if (!active || (!draggingStart && !draggingEnd)) {
          updateScheduled = false
          return
        }
        // Only one flag can be set, so a false value here means the end handle is being dragged.
        val dragStart = draggingStart
        // Real-time position + selection adjustment
        val adjusted = adjustSelectionAt(touchRawX, touchRawY, dragStart)
        if (adjusted != null) {
          dispatchDragEvent("move", dragStart, adjusted.first, adjusted.second, touchRawX, touchRawY)
        }
        // Reposts itself; the loop stops only through the check above or through cancelUpdates.
        textView.postOnAnimation(this)
      }
    }

  fun isActive(): Boolean = active

  fun isDragging(): Boolean = draggingStart || draggingEnd

  /**
   * Needs a non-empty selection and an existing layout; a collapsed selection or missing layout
   * hides the handles instead. The views must exist and active must be set before positionHandles,
   * which returns early otherwise.
   */
  fun show() {
    val start = textView.selectionStart
    val end = textView.selectionEnd
    if (start < 0 || end <= start || textView.layout == null) {
      hide()
      return
    }
    ensureHandleViews()
    active = true
    attachListeners()
    positionHandles(start, end)
  }

  /**
   * Keeps the views in the overlay but hides them. The parent's touch interception is given back
   * only if a drag was cut off by this call.
   */
  fun hide() {
    val wasDragging = isDragging()
    active = false
    draggingStart = false
    draggingEnd = false
    cancelUpdates()
    detachListeners()
    if (wasDragging) {
      textView.parent?.requestDisallowInterceptTouchEvent(false)
    }
    startHandle?.visibility = View.GONE
    endHandle?.visibility = View.GONE
  }

  /**
   * Also drops the views and drawables, so a later show() rebuilds them from the theme.
   */
  fun release() {
    hide()
    removeHandleViews()
    startDrawable = null
    endDrawable = null
  }

  /**
   * Returns null for a missing or collapsed selection, for example start 4 and end 4.
   */
  private fun getSelectionPair(): Pair<Int, Int>? {
    val start = textView.selectionStart
    val end = textView.selectionEnd
    return if (start < 0 || end <= start) null else Pair(start, end)
  }

  /**
   * onlyDragged selects which handles to move: null moves both, true only the start handle, false
   * only the end handle. At a right-to-left position the drawables are swapped, so the start
   * handle uses the end artwork and points the other way.
   */
  private fun positionHandles(
    start: Int,
    end: Int,
    onlyDragged: Boolean? = null,
  ) {
    if (!active) return
    val layout = textView.layout ?: return
    val startHandleView = startHandle ?: return
    val endHandleView = endHandle ?: return

    if (onlyDragged == null || onlyDragged) {
      val startPosition = computeCursorPosition(layout, start)
      val startDrawableUsed = if (startPosition.rtl) endDrawable else startDrawable
      if (startHandleView.drawable != startDrawableUsed) {
        startHandleView.setImageDrawable(startDrawableUsed)
      }
      placeHandle(startHandleView, startDrawableUsed, startPosition.x, startPosition.y, true, startPosition.rtl)
    }

    if (onlyDragged == null || !onlyDragged) {
      val endPosition = computeCursorPosition(layout, end)
      val endDrawableUsed = if (endPosition.rtl) startDrawable else endDrawable
      if (endHandleView.drawable != endDrawableUsed) {
        endHandleView.setImageDrawable(endDrawableUsed)
      }
      placeHandle(endHandleView, endDrawableUsed, endPosition.x, endPosition.y, false, endPosition.rtl)
    }
  }

  private fun computeCursorPosition(layout: Layout, offset: Int): CursorPosition {
    val contentLength = textView.text?.length ?: 0
    val safeOffset = offset.coerceIn(0, contentLength)
    val lineIndex =
      if (safeOffset == contentLength && contentLength > 0) {
        layout.getLineForOffset(safeOffset - 1)
      } else {
        layout.getLineForOffset(safeOffset)
      }
    val isRtl = isRtlOffset(layout, safeOffset, lineIndex)
    val primaryHorizontal = getPrimaryHorizontalSafe(layout, lineIndex, safeOffset)
    val lineBottom = getLineBottomSafe(layout, lineIndex)
    val point =
      floatArrayOf(
        primaryHorizontal + textView.compoundPaddingLeft - textView.scrollX,
        lineBottom + textView.extendedPaddingTop - textView.scrollY,
      )
    convertToWindow(point)
    return CursorPosition(point[0].roundToInt(), point[1].roundToInt(), isRtl)
  }

  /**
   * Returns the X coordinate of an offset, clamped into its line. At the end of a non-empty line
   * it measures the last character and then takes the line's outer edge if that lies further out.
   * For example, in an LTR line a value of 190 and a line right edge of 200 give 200. If the
   * layout throws, it falls back to the left edge for offsets at the line start and otherwise to
   * the right edge.
   */
  private fun getPrimaryHorizontalSafe(layout: Layout, lineIndex: Int, offset: Int): Float =
    try {
      val lineEnd = layout.getLineEnd(lineIndex)
      val lineStart = layout.getLineStart(lineIndex)

      val clampedOffset = offset.coerceIn(lineStart, lineEnd)

      if (clampedOffset == lineEnd && lineEnd > lineStart) {
        // Not empty but at the end of line content: use the outer edge of the line
        // (getLineLeft() for RTL, getLineRight() for LTR) if it lies further out.
        layout.getPrimaryHorizontal(
          (clampedOffset - 1).coerceAtLeast(lineStart),
        ).let { primary ->
          if (layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT) {
            minOf(primary, layout.getLineLeft(lineIndex))
          } else {
          maxOf(primary, layout.getLineRight(lineIndex))
          }
        }
      } else {
        layout.getPrimaryHorizontal(clampedOffset)
      }
    } catch (t: Throwable) {
      Log.d(TAG, "Failed to compute primary horizontal safely for line $lineIndex, offset $offset", t)
      if (offset <= layout.getLineStart(lineIndex)) layout.getLineLeft(lineIndex).toFloat() else layout.getLineRight(lineIndex).toFloat()
    }

  /**
   * On API 34 and later, the two-argument getLineBottom with false leaves out added line spacing,
   * so the handle sits at the bottom of the glyphs. Older APIs, and failures, use the value that
   * includes spacing.
   */
  private fun getLineBottomSafe(layout: Layout, lineIndex: Int): Float =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      try {
        layout.getLineBottom(lineIndex, false).toFloat()
      } catch (t: Throwable) {
        Log.d(TAG, "getLineBottom without spacing failed on API 34+", t)
        layout.getLineBottom(lineIndex).toFloat()
      }
    } else {
      layout.getLineBottom(lineIndex).toFloat()
    }

  /**
   * Uses the direction of the character at an in-range offset. An offset at or past the end, such
   * as offset == length, falls back to the paragraph direction of the line.
   */
  private fun isRtlOffset(layout: Layout, offset: Int, lineIndex: Int): Boolean {
    val contentLength = textView.text?.length ?: 0
    if (contentLength > 0 && offset >= 0 && offset < contentLength) {
      try {
        return layout.isRtlCharAt(offset)
      } catch (t: Throwable) {
        Log.d(TAG, "isRtlCharAt failed at offset $offset", t)
      }
    }
    return layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT
  }

  /**
   * Size comes first from the drawable, then from the view's current size, then from the default
   * dp size. The cursor point is turned into overlay coordinates by subtracting the overlay's
   * window location, then applied as TOP|LEFT margins.
   */
  private fun placeHandle(
    handle: View,
    appliedDrawable: Drawable?,
    cursorX: Int,
    cursorY: Int,
    isStart: Boolean,
    isRtlDirection: Boolean,
  ) {
    if (!active) {
      if (handle.visibility != View.GONE) handle.visibility = View.GONE
      return
    }
    val handleWidth = appliedDrawable?.intrinsicWidth?.takeIf { it > 0 } ?: handle.width.takeIf { it > 0 } ?: (DEFAULT_HANDLE_SIZE_DP * getDensity()).roundToInt()
    val handleHeight = appliedDrawable?.intrinsicHeight?.takeIf { it > 0 } ?: handle.height.takeIf { it > 0 } ?: (DEFAULT_HANDLE_SIZE_DP * getDensity()).roundToInt()
    val overlayNonNull = overlay
    // Without an overlay, or once the TextView has left the window, the handle keeps its old
    // position and visibility.
    if (overlayNonNull == null || !textView.isAttachedToWindow) {
      return
    }
    val overlayLocation = IntArray(2)
    overlayNonNull.getLocationInWindow(overlayLocation)

    val anchorOffset = computeHandleOffset(appliedDrawable, handleWidth, isStart, isRtlDirection)
    val desiredLeft = cursorX - overlayLocation[0] - anchorOffset
    val desiredTop = cursorY - overlayLocation[1]

    val lp = handle.layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
      val frameLp = lp as? FrameLayout.LayoutParams
      val hasFrame = frameLp != null
      val currentGravity = frameLp?.gravity ?: Gravity.TOP or Gravity.LEFT
      // Layout params are reassigned only when something differs, so a handle that has not moved
      // does not trigger a new layout pass on every frame.
      val needsUpdate =
        lp.width != handleWidth ||
          lp.height != handleHeight ||
          lp.leftMargin != desiredLeft ||
          lp.topMargin != desiredTop ||
          (hasFrame && currentGravity != (Gravity.TOP or Gravity.LEFT))
      if (needsUpdate) {
        lp.width = handleWidth
        lp.height = handleHeight
        lp.leftMargin = desiredLeft
        lp.topMargin = desiredTop
        frameLp?.gravity = Gravity.TOP or Gravity.LEFT
        handle.layoutParams = lp
      }
    } else {
      val newLp: ViewGroup.MarginLayoutParams =
        if (overlayNonNull is FrameLayout) {
          FrameLayout.LayoutParams(handleWidth, handleHeight).apply {
            leftMargin = desiredLeft
            topMargin = desiredTop
            gravity = Gravity.TOP or Gravity.LEFT
          }
        } else {
          ViewGroup.MarginLayoutParams(handleWidth, handleHeight).apply {
            leftMargin = desiredLeft
            topMargin = desiredTop
          }
        }
      handle.layoutParams = newLp
    }

    if (handle.visibility != View.VISIBLE) {
      handle.visibility = View.VISIBLE
    }
    // Keeps the handle above overlay children that were added after it.
    handle.bringToFront()
  }

  /**
   * Returns how far left of the cursor the handle's left edge goes. For HandleDrawable this puts
   * the stem tip on the cursor: with width 48 and cursor X 100, a start handle gets left 100−36=64
   * and its tip at 64+36=100. An end handle shifts 12 and its tip lies at left+12. In RTL text
   * both choices flip, matching the swapped drawables.
   */
  private fun computeHandleOffset(drawable: Drawable?, handleWidth: Int, isStart: Boolean, isRtlDirection: Boolean): Int {
    // Use the drawable's natural intrinsic width, falling back to the provided handleWidth
    // if the intrinsic width is invalid.
    val intrinsicWidth = (drawable?.intrinsicWidth?.takeIf { it > 0 }) ?: handleWidth
    val shouldShiftLeft = if (isRtlDirection) !isStart else isStart
    // The handle is shifted left by 3/4 of its width when it points left,
    // otherwise by 1/4 of its width.
    return if (shouldShiftLeft) intrinsicWidth * 3 / 4 else intrinsicWidth / 4
  }

  /**
   * Skipped during a drag because the drag path already places the handles, and skipped for an
   * empty selection.
   */
  private fun refreshHandles() {
    if (!active || draggingStart || draggingEnd) return
    val start = textView.selectionStart
    val end = textView.selectionEnd
    if (start < 0 || end <= start) return
    positionHandles(start, end)
  }

  /**
   * Reuses the existing views while the container is unchanged. Otherwise it removes them from the
   * old container and builds both again with fresh drawables. Each view has its own touch listener
   * tied to its side.
   */
  private fun ensureHandleViews() {
    val container = findOverlayContainer() ?: return
    if (startHandle != null && endHandle != null && overlay === container) {
      return
    }
    removeHandleViews()
    overlay = container

    val startHandleDrawable = loadHandleDrawable(true)
    val endHandleDrawable = loadHandleDrawable(false)
    startDrawable = startHandleDrawable
    endDrawable = endHandleDrawable

    val startHandleView = createHandleView(startHandleDrawable, container)
    startHandleView.setOnTouchListener(createTouchListener(true))
    container.addView(startHandleView)
    startHandle = startHandleView

    val endHandleView = createHandleView(endHandleDrawable, container)
    endHandleView.setOnTouchListener(createTouchListener(false))
    container.addView(endHandleView)
    endHandle = endHandleView
  }

  /**
   * Not focusable, so touching a handle does not take focus from the text. Hidden from
   * accessibility and invisible until placeHandle shows it.
   */
  private fun createHandleView(drawable: Drawable, container: ViewGroup): ImageView {
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: (DEFAULT_HANDLE_SIZE_DP * getDensity()).roundToInt()
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: (DEFAULT_HANDLE_SIZE_DP * getDensity()).roundToInt()
    return ImageView(textView.context).apply {
      setImageDrawable(drawable)
      scaleType = ImageView.ScaleType.FIT_XY
      isClickable = true
      isFocusable = false
      importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
      elevation = 4f * getDensity()
      visibility = View.GONE
      layoutParams =
        if (container is FrameLayout) {
          FrameLayout.LayoutParams(width, height)
        } else {
          ViewGroup.MarginLayoutParams(width, height)
        }
    }
  }

  /**
   * DOWN claims one handle and keeps the parent from intercepting the gesture, starts the frame
   * loop and reports "start". MOVE stores the touch and adjusts the selection. UP and CANCEL
   * release everything and report "end".
   */
  private fun createTouchListener(isStartHandle: Boolean): View.OnTouchListener =
    View.OnTouchListener { _, event ->
      val dragging = if (isStartHandle) draggingStart else draggingEnd
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          // A handle cannot be grabbed while the other one is being dragged.
          val otherDragging = if (isStartHandle) draggingEnd else draggingStart
          if (!active || otherDragging) return@OnTouchListener false
          if (isStartHandle) {
            draggingStart = true
          } else {
            draggingEnd = true
          }
          touchRawX = event.rawX
          touchRawY = event.rawY
          textView.parent?.requestDisallowInterceptTouchEvent(true)
          scheduleUpdates()
          // Dispatch drag start event with current selection.
          val pair = getSelectionPair()
          if (pair != null) {
            dispatchDragEvent("start", isStartHandle, pair.first, pair.second, event.rawX, event.rawY)
          }
          true
        }

        MotionEvent.ACTION_MOVE -> {
          if (!active || !dragging) return@OnTouchListener false
          touchRawX = event.rawX
          touchRawY = event.rawY
          val pair = adjustSelectionAt(event.rawX, event.rawY, isStartHandle)
          if (pair != null) {
            dispatchDragEvent("move", isStartHandle, pair.first, pair.second, event.rawX, event.rawY)
          }
          true
        }

        // The flag is cleared even for a handle that was not dragging, so a stray UP cannot leave
        // a stale drag state.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          if (isStartHandle) {
            draggingStart = false
          } else {
            draggingEnd = false
          }
          if (!dragging) return@OnTouchListener false
          cancelUpdates()
          textView.parent?.requestDisallowInterceptTouchEvent(false)
          if (!active) return@OnTouchListener false
          touchRawX = event.rawX
          touchRawY = event.rawY
          val adjusted = adjustSelectionAt(event.rawX, event.rawY, isStartHandle)
          // Without an adjustment, the event carries the current selection, or 0..0 if there is
          // none.
          val pair = adjusted ?: getSelectionPair() ?: Pair(0, 0)
          val start = pair.first
          val end = pair.second
          if (adjusted != null) {
            positionHandles(adjusted.first, adjusted.second)
          }
          dispatchDragEvent("end", isStartHandle, start, end, event.rawX, event.rawY)
          true
        }

        else -> false
      }
    }

  /**
   * Maps a raw screen point to a text offset and moves one end of the selection there, always
   * keeping at least one character selected. For example, with selection 2..5, dragging the start
   * to offset 8 gives 4..5. The handles are re-placed and the pair is returned even when nothing
   * changed. Returns null while inactive, for non-Spannable text, or when no offset can be found.
   */
  private fun adjustSelectionAt(rawX: Float, rawY: Float, isStart: Boolean): Pair<Int, Int>? {
    if (!active) return null
    val text = textView.text
    if (text !is Spannable) return null

    // Convert raw screen coordinates to TextView coordinates.
    val location = IntArray(2)
    textView.getLocationOnScreen(location)
    val x = rawX - location[0]
    // With density 2, the bias moves the probe point 24 pixels up.
    val y = rawY - location[1] - getDensity() * HANDLE_TOUCH_BIAS_DP

    val offset =
      try {
        textView.getOffsetForPosition(x, y)
      } catch (t: Throwable) {
        Log.d(TAG, "getOffsetForPosition failed at ($x, $y)", t)
        return null
      }

    if (offset < 0) return null

    val currentStart = textView.selectionStart
    val currentEnd = textView.selectionEnd
    if (currentStart < 0 || currentEnd < 0) return null

    val contentLength = textView.text?.length ?: 0
    val safeOffset = offset.coerceIn(0, contentLength)

    val newStart: Int
    val newEnd: Int
    if (isStart) {
      newStart = safeOffset.coerceAtMost(currentEnd - 1).coerceAtLeast(0)
      newEnd = currentEnd
    } else {
      newStart = currentStart
      newEnd = safeOffset.coerceAtLeast(currentStart + 1).coerceAtMost(contentLength)
    }

    // Apply the selection change.
    if (newStart != currentStart || newEnd != currentEnd) {
      // MarkdownTextView is given the range through its own setter; other views have the selection
      // spans set directly on their text.
      if (textView is MarkdownTextView) {
        textView.setSelectionRange(newStart, newEnd)
      } else {
        val sp = textView.text
        if (sp is Spannable) {
          Selection.setSelection(sp, newStart, newEnd)
        }
      }
    }

    // Reposition handles at the current selection.
    positionHandles(newStart, newEnd)

    return Pair(newStart, newEnd)
  }

  /**
   * Converts screen coordinates to window coordinates using the difference between the TextView's
   * window and screen locations, then divides by density to get dp. For example, density 2 and
   * window X 300 give 150. Line-boundary flags for the dragged side are sent with each event.
   */
  private fun dispatchDragEvent(
    type: String,
    isStart: Boolean,
    start: Int,
    end: Int,
    screenX: Float,
    screenY: Float,
  ) {
    val density = getDensity()
    if (density <= 0f) return
    // Convert screen coordinates to window coordinates.
    val tvLocation = IntArray(2)
    textView.getLocationInWindow(tvLocation)
    val screenLoc = IntArray(2)
    textView.getLocationOnScreen(screenLoc)
    val dx = tvLocation[0] - screenLoc[0]
    val dy = tvLocation[1] - screenLoc[1]
    val windowX = screenX + dx
    val windowY = screenY + dy
    // Compute boundary info for edge detection
    val (atTop, atBottom) = isAtLineBoundary(isStart, start, end)
    onHandleDrag.onDrag(type, if (isStart) "start" else "end", start, end, windowX / density.toDouble(), windowY / density.toDouble(), atTop, atBottom)
  }

  /**
   * Returns whether the dragged side's offset is on the first and/or the last line. Both are true
   * when there is no layout or no text, so a single-line text reports both.
   */
  private fun isAtLineBoundary(isStart: Boolean, start: Int, end: Int): Pair<Boolean, Boolean> {
    val layout = textView.layout
    if (layout == null) return Pair(true, true)
    val contentLength = textView.text?.length ?: 0
    if (contentLength <= 0 || layout.lineCount <= 0) return Pair(true, true)
    val offset = if (isStart) start.coerceIn(0, contentLength) else end.coerceIn(0, contentLength)
    val lineIndex = layout.getLineForOffset(offset)
    return Pair(lineIndex <= 0, lineIndex >= layout.lineCount - 1)
  }

  private fun scheduleUpdates() {
    if (updateScheduled) return
    updateScheduled = true
    textView.postOnAnimation(updater)
  }

  private fun cancelUpdates() {
    updateScheduled = false
    textView.removeCallbacks(updater)
  }

  /**
   * Adds the view's window location to the point in place.
   */
  private fun convertToWindow(point: FloatArray) {
    val location = IntArray(2)
    textView.getLocationInWindow(location)
    point[0] += location[0]
    point[1] += location[1]
  }

  /**
   * Tries the theme's side-specific handle, then the generic handle, then a drawn fallback.
   * mutate() keeps size or tint changes on one handle from reaching other users of the same
   * drawable. The typed array is recycled even when the drawable returns early.
   */
  private fun loadHandleDrawable(isStart: Boolean): Drawable {
    val attr =
      if (isStart) {
        intArrayOf(android.R.attr.textSelectHandleLeft)
      } else {
        intArrayOf(android.R.attr.textSelectHandleRight)
      }
    try {
      val typedArray = textView.context.obtainStyledAttributes(attr)
      try {
        typedArray.getDrawable(0)?.mutate()?.let { return it }
      } finally {
        typedArray.recycle()
      }
    } catch (t: Throwable) {
      Log.d(TAG, "Failed to resolve textSelectHandleLeft/Right attribute", t)
    }

    // Fall back to generic selection handle
    try {
      val typedArray = textView.context.obtainStyledAttributes(intArrayOf(android.R.attr.textSelectHandle))
      try {
        typedArray.getDrawable(0)?.mutate()?.let { return it }
      } finally {
        typedArray.recycle()
      }
    } catch (t: Throwable) {
      Log.d(TAG, "Failed to resolve textSelectHandle attribute", t)
    }

    return createDefaultHandleDrawable(isStart)
  }

  /**
   * Drawn at 24dp square and never smaller than one pixel.
   */
  private fun createDefaultHandleDrawable(isStart: Boolean): Drawable {
    val size = (24f * getDensity()).roundToInt().coerceAtLeast(1)
    val color = resolveAccentColor()
    return HandleDrawable(color, isStart, size)
  }

  /**
   * Reads colorAccent first, then colorControlActivated; a fixed color is used when neither
   * resolves or the lookup throws.
   */
  private fun resolveAccentColor(): Int {
    val fallback = 0xFF3875FF.toInt()
    return try {
      val typedValue = TypedValue()
      val theme: Resources.Theme = textView.context.theme
      when {
        theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true) -> typedValue.data
        theme.resolveAttribute(android.R.attr.colorControlActivated, typedValue, true) -> typedValue.data
        else -> fallback
      }
    } catch (t: Throwable) {
      Log.d(TAG, "Failed to resolve accent color from theme", t)
      fallback
    }
  }

  /**
   * A dead tree observer leaves the flag unset, so a later show() tries again.
   */
  private fun attachListeners() {
    if (listenersAttached) return
    val observer = textView.viewTreeObserver
    if (!observer.isAlive) return
    observer.addOnScrollChangedListener(scrollListener)
    textView.addOnLayoutChangeListener(layoutListener)
    listenersAttached = true
  }

  /**
   * The layout listener is removed from the view itself, so it is removed even when the observer
   * is no longer alive.
   */
  private fun detachListeners() {
    if (!listenersAttached) return
    val observer = textView.viewTreeObserver
    if (observer.isAlive) {
      observer.removeOnScrollChangedListener(scrollListener)
    }
    textView.removeOnLayoutChangeListener(layoutListener)
    listenersAttached = false
  }

  private fun removeHandleViews() {
    detachListeners()
    val container = overlay
    startHandle?.let { if (container != null) container.removeView(it) }
    endHandle?.let { if (container != null) container.removeView(it) }
    overlay = null
    startHandle = null
    endHandle = null
  }

  private fun getDensity(): Float = textView.resources.displayMetrics.density

  /**
   * Prefers a FrameLayout in this order: the root view, the content view, then the activity's
   * decor view. Otherwise it returns any root ViewGroup, so placeHandle then uses plain margin
   * params.
   */
  private fun findOverlayContainer(): ViewGroup? {
    // Prefer the root view, then android.R.id.content, when they are FrameLayouts
    val rootGroup = textView.rootView as? ViewGroup
    if (rootGroup is FrameLayout) return rootGroup

    val content = rootGroup?.findViewById<ViewGroup>(android.R.id.content)
    if (content is FrameLayout) return content

    // Fallback: try activity's decorView as FrameLayout
    val activity = findActivity(textView.context)
    val decor = activity?.window?.decorView as? ViewGroup
    if (decor is FrameLayout) return decor

    // Last resort: root or decor as ViewGroup
    return rootGroup ?: decor
  }

  /**
   * Unwraps ContextWrapper layers until an Activity is found; returns null if the chain ends
   * without one.
   */
  private fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current != null) {
      if (current is Activity) return current
      current = (current as? ContextWrapper)?.baseContext
    }
    return null
  }

  /**
   * Window coordinates of the bottom of a cursor's line, plus its text direction.
   */
  private data class CursorPosition(
    val x: Int,
    val y: Int,
    val rtl: Boolean,
  )

  /**
   * Square fallback handle: a circular knob touching the bottom edge and a filled triangle stem.
   * The stem rises to the top edge at 3/4 of the width for the start handle and at 1/4 for the end
   * handle, which matches computeHandleOffset.
   */
  private class HandleDrawable(
    color: Int,
    private val isStart: Boolean,
    private val size: Int,
  ) : Drawable() {
    private val paint =
      Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(color)
        style = Paint.Style.FILL
      }
    private val path = Path()

    override fun draw(canvas: Canvas) {
      val bounds = bounds
      // Empty bounds draw nothing.
      if (bounds.width() <= 0 || bounds.height() <= 0) return
      val hWidth = bounds.width().toFloat()
      val hHeight = bounds.height().toFloat()
      val radius = minOf(hWidth, hHeight) / 2f
      val left = bounds.left.toFloat()
      val top = bounds.top.toFloat()
      // The knob hugs the left side for the start handle and the right side for the end handle.
      val circleX = if (isStart) left + radius else left + hWidth - radius
      val circleY = top + hHeight - radius

      // Circle (knob)
      canvas.drawCircle(circleX, circleY, radius, paint)

      // Stem — extends toward the text cursor with an angular tip
      val stemOvershootX = if (isStart) hWidth * 0.75f else hWidth * 0.25f
      path.reset()
      path.moveTo(circleX, top) // top edge, above the circle center
      path.lineTo(left + stemOvershootX, top)
      path.lineTo(left + if (isStart) hWidth else 0f, circleY)
      path.lineTo(circleX, circleY) // circle center
      path.close()
      canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
      paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
      paint.colorFilter = colorFilter
    }

    /**
     * Translucent because the corners around the knob and stem are left unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size
  }
}
