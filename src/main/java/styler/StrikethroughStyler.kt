/*
 * Handles STRIKETHROUGH ranges with a new ManagedStrikethroughSpan per call; getSpanClasses names
 * that subclass, so a plain StrikethroughSpan in the same text is not of the reported class.
 */
package styler

import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import app.richtext.ManagedSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

class StrikethroughStyler : StyleHandler {
    override val type = StyleType.STRIKETHROUGH

    override fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle> = listOf(ManagedStrikethroughSpan())

    override fun getSpanClasses(): Set<Class<*>> = setOf(ManagedStrikethroughSpan::class.java)
}

class ManagedStrikethroughSpan : StrikethroughSpan(), ManagedSpan
