/*
 * Handles LINK ranges: each range gets a new LinkSpan holding the style's linkColor at creation,
 * so spans made under one style keep its colour when a different style is used later.
 * getSpanClasses reports LinkSpan alone.
 */
package styler

import android.text.TextPaint
import android.text.style.CharacterStyle
import app.richtext.ManagedSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

class LinkStyler : StyleHandler {
    override val type = StyleType.LINK

    override fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle> = listOf(LinkSpan(style.linkColor))

    override fun getSpanClasses(): Set<Class<*>> = setOf(LinkSpan::class.java)
}

/** Draws a link in the link colour, underlined. */
class LinkSpan(val color: Int) : CharacterStyle(), ManagedSpan {
    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
        tp.isUnderlineText = true
    }
}
