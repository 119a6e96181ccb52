/*
 * Handles BOLD ranges: createSpans ignores the range bounds and the style and returns one new
 * BoldSpan per call, since one span object set twice on a Spannable is moved, not duplicated.
 * getSpanClasses reports BoldSpan alone.
 */
package styler

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import app.richtext.ManagedSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

class BoldStyler : StyleHandler {
    override val type = StyleType.BOLD

    override fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle> = listOf(BoldSpan())

    override fun getSpanClasses(): Set<Class<*>> = setOf(BoldSpan::class.java)
}

class BoldSpan : StyleSpan(Typeface.BOLD), ManagedSpan
