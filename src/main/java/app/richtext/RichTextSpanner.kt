package app.richtext

import android.text.Spannable
import android.text.style.CharacterStyle
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType
import styler.BoldStyler
import styler.ItalicStyler
import styler.LinkStyler
import styler.SpoilerStyler
import styler.StrikethroughStyler
import styler.StyleHandler
import styler.UnderlineStyler

/**
 * Applies spans to Spannable text, minimizing recreation of spans.
 */
class RichTextSpanner {
    private val handlers: Map<StyleType, StyleHandler> = mapOf(
        StyleType.BOLD to BoldStyler(),
        StyleType.ITALIC to ItalicStyler(),
        StyleType.UNDERLINE to UnderlineStyler(),
        StyleType.STRIKETHROUGH to StrikethroughStyler(),
        StyleType.LINK to LinkStyler(),
        StyleType.SPOILER to SpoilerStyler()
    )
    private var currentStyle: RichTextStyle? = null

    /**
     * Applies spans, removing only those not needed and adding missing ones.
     */
    fun applySpans(spannable: Spannable, ranges: List<StyleRange>) {
        // Until updateStyle has been called, nothing is added or removed, so any existing spans
        // stay as they are.
        val style = currentStyle ?: return
        // Only ManagedSpan instances are compared or removed; spans of any other kind are always
        // left in place.
        val existingSpans = spannable.getSpans(0, spannable.length, CharacterStyle::class.java)
            .filterIsInstance<ManagedSpan>()

        // Build desired span descriptors
        val desiredSpans = ranges.flatMap { range ->
            if (range.start >= range.end || range.start < 0 || range.end > spannable.length) return@flatMap emptyList<SpanDescriptor>()
            val handler = handlers[range.type] ?: return@flatMap emptyList<SpanDescriptor>()
            // A handler may produce several spans for one range
            handler.createSpans(range, style).map { span ->
                SpanDescriptor(range.start, range.end, span::class.java)
            }
        }
        // Descriptors use data-class equality, so two spans match when their start, end and class
        // all match, whichever instance holds them.
        val existingDescriptors = existingSpans.map { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            SpanDescriptor(start, end, span::class.java)
        }

        // Only modify if different
        if (desiredSpans.toSet() == existingDescriptors.toSet()) return

        // Remove spans not present in desired
        existingSpans.zip(existingDescriptors).forEach { (span, desc) ->
            if (desc !in desiredSpans) {
                spannable.removeSpan(span)
            }
        }

        // Add missing spans (if not already present)
        desiredSpans.forEach { desc ->
            if (desc !in existingDescriptors) {
                // Skip if no handler produces this span class
                val handler = handlers.values.firstOrNull { desc.spanClass in it.getSpanClasses() }
                // The first handler whose span classes include this class rebuilds the span for
                // the same bounds; if no handler or matching span is found, this descriptor is
                // skipped.
                val newSpan = handler?.let { h ->
                    h.createSpans(StyleRange(h.type, desc.start, desc.end), style).find { it::class.java == desc.spanClass }
                } ?: return@forEach
                // With exclusive-exclusive bounds, text typed at either edge does not widen the
                // span.
                spannable.setSpan(newSpan, desc.start, desc.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Updates the current style. Returns true if changed.
     */
    fun updateStyle(newStyle: RichTextStyle): Boolean {
        // An equal style returns false and leaves the current one in place.
        if (newStyle == currentStyle) return false
        currentStyle = newStyle
        return true
    }

    fun getHandlers(): Map<StyleType, StyleHandler> = handlers

    // --- Helper Types ---

    /**
     * Immutable descriptor for a span's location and type.
     */
    private data class SpanDescriptor(
        val start: Int,
        val end: Int,
        val spanClass: Class<*>
    )
}
