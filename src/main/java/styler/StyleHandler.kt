/*
 * Each styler gives its type, builds spans for one range in createSpans, and reports those spans'
 * classes; the six stylers cover every StyleType value, one each.
 */
package styler

import android.text.style.CharacterStyle
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

/** Turns ranges of one style type into spans. */
interface StyleHandler {
    val type: StyleType

    fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle>

    /** The classes of the spans createSpans makes. */
    fun getSpanClasses(): Set<Class<*>>
}
