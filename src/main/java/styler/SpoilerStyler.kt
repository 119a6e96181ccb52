/*
 * Handles SPOILER ranges: each range gets a new SpoilerSpan fixed to the style's spoilerColor, and
 * getSpanClasses reports SpoilerSpan alone. The span changes only paint colours, so the hidden
 * text keeps its place and length in the layout.
 */
package styler

import android.text.TextPaint
import android.text.style.CharacterStyle
import app.richtext.ManagedSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

class SpoilerStyler : StyleHandler {
    override val type = StyleType.SPOILER

    override fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle> = listOf(SpoilerSpan(style.spoilerColor))

    override fun getSpanClasses(): Set<Class<*>> = setOf(SpoilerSpan::class.java)
}

/** Hides its text: glyphs and background are painted in the same colour. */
class SpoilerSpan(val color: Int) : CharacterStyle(), ManagedSpan {
    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
        tp.bgColor = color
    }
}
