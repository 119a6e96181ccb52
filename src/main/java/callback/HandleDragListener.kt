/*
 * Declared as a fun interface, so a Kotlin lambda with these eight parameters can serve as the
 * listener.
 */
package callback

/**
 * Receives the drags of a selection handle: [type] is "start", "move" or "end", [handle] "start"
 * or "end", [x]/[y] the touch in window dp, [atTop]/[atBottom] whether the dragged end lies on the
 * first/last line.
 */
fun interface HandleDragListener {
  fun onDrag(type: String, handle: String, start: Int, end: Int, x: Double, y: Double, atTop: Boolean, atBottom: Boolean)
}
