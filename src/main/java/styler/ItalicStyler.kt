/*
 * Handles ITALIC ranges: each createSpans call returns a fresh ItalicSpan whatever the range or
 * style, and getSpanClasses names only ItalicSpan, which a plain italic StyleSpan is not.
 */
package styler

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import app.richtext.ManagedSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

class ItalicStyler : StyleHandler {
    override val type = StyleType.ITALIC

    override fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle> = listOf(ItalicSpan())

    override fun getSpanClasses(): Set<Class<*>> = setOf(ItalicSpan::class.java)
}

class ItalicSpan : StyleSpan(Typeface.ITALIC), ManagedSpan
