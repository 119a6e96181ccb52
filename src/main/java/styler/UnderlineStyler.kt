/*
 * Handles UNDERLINE ranges with a new ManagedUnderlineSpan per call; getSpanClasses names that
 * subclass, which neither a plain UnderlineSpan nor a LinkSpan's underline is.
 */
package styler

import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import app.richtext.ManagedSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

class UnderlineStyler : StyleHandler {
    override val type = StyleType.UNDERLINE

    override fun createSpans(range: StyleRange, style: RichTextStyle): List<CharacterStyle> = listOf(ManagedUnderlineSpan())

    override fun getSpanClasses(): Set<Class<*>> = setOf(ManagedUnderlineSpan::class.java)
}

class ManagedUnderlineSpan : UnderlineSpan(), ManagedSpan
