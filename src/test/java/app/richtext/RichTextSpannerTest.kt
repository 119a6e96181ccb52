/*
 * Exercises RichTextSpanner, which turns StyleRange lists into spans on a Spannable once a
 * RichTextStyle has been set with updateStyle. Every StyleType maps to a handler from getHandlers,
 * and the handler's span classes identify the spans it owns. Spans that implement ManagedSpan
 * belong to the spanner, and all other spans are left untouched. Applying a new range list
 * compares it with the spans already present: only changed ranges get new span objects, while
 * unchanged spans keep their identity.
 */
package app.richtext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import styler.BoldSpan
import styler.LinkSpan
import styler.SpoilerSpan
import textstyle.RichTextStyle
import textstyle.StyleRange
import textstyle.StyleType

@RunWith(RobolectricTestRunner::class)
class RichTextSpannerTest {
  /**
   * The link and spoiler colours here are what the drawn paints are compared against later.
   */
  private val style = RichTextStyle(linkColor = 0xFF0000FF.toInt(), spoilerColor = 0xFF333333.toInt())

  /**
   * Keeps only spans that implement ManagedSpan, so a span set directly on the text, like the
   * foreign StyleSpan below, is never counted.
   */
  private fun managed(text: SpannableString) =
    text.getSpans(0, text.length, CharacterStyle::class.java).filterIsInstance<ManagedSpan>()
      .map { it as CharacterStyle }

  @Test
  fun appliesEveryStyleAndReplacesOnlyTheStaleSpan() {
    val spanner = RichTextSpanner()
    // A style must be set before applySpans adds anything. The second test shows that without one
    // the call leaves the text bare. Here the first style counts as a change, so the call returns
    // true.
    assertTrue(spanner.updateStyle(style))
    val text = SpannableString("bold italic under strike link hidden")
    val ranges = listOf(
      StyleRange(StyleType.BOLD, 0, 4), StyleRange(StyleType.ITALIC, 5, 11),
      StyleRange(StyleType.UNDERLINE, 12, 17), StyleRange(StyleType.STRIKETHROUGH, 18, 24),
      StyleRange(StyleType.LINK, 25, 29), StyleRange(StyleType.SPOILER, 30, 36),
    )
    spanner.applySpans(text, ranges)

    val spans = managed(text)
    assertEquals(6, spans.size)
    for (range in ranges) {
      val handler = spanner.getHandlers().getValue(range.type)
      // The span for each range is found through its handler's span classes. single fails if a
      // handler owns no span or more than one, so each of these six handlers matches exactly one
      // span.
      val span = spans.single { it::class.java in handler.getSpanClasses() }
      assertEquals(range.start to range.end, text.getSpanStart(span) to text.getSpanEnd(span))
    }
    // Over 0..4 exactly one StyleSpan is found, and its style is Typeface.BOLD. Over 5..11 the
    // single StyleSpan found has Typeface.ITALIC.
    assertEquals(Typeface.BOLD, text.getSpans(0, 4, StyleSpan::class.java).single().style)
    assertEquals(Typeface.ITALIC, text.getSpans(5, 11, StyleSpan::class.java).single().style)
    // updateDrawState is applied to fresh paints. The link span sets linkColor and underlining.
    // The spoiler span sets both the text and background colours to spoilerColor, so the text is
    // drawn in its own background colour.
    val link = TextPaint().also { text.getSpans(25, 29, LinkSpan::class.java).single().updateDrawState(it) }
    assertEquals(style.linkColor, link.color)
    assertTrue(link.isUnderlineText)
    val spoiler = TextPaint().also { text.getSpans(30, 36, SpoilerSpan::class.java).single().updateDrawState(it) }
    assertEquals(style.spoilerColor, spoiler.color)
    assertEquals(style.spoilerColor, spoiler.bgColor)

    // The bold range moves: its old span goes, a new one comes, every other span stays the same object.
    val others = spans.filter { it !is BoldSpan }
    // The bold range now runs 0..11 and overlaps the italic range, while the other five ranges are
    // passed unchanged.
    spanner.applySpans(text, listOf(StyleRange(StyleType.BOLD, 0, 11)) + ranges.drop(1))
    val after = managed(text)
    assertEquals(6, after.size)
    val bold = after.single { it is BoldSpan }
    assertEquals(0 to 11, text.getSpanStart(bold) to text.getSpanEnd(bold))
    // assertSame proves that the unchanged spans were kept as the same objects, not removed and
    // re-added.
    others.forEach { old -> assertSame(old, after.single { it === old }) }
  }

  @Test
  fun styleGatesAndInvalidRangesAndForeignSpans() {
    val spanner = RichTextSpanner()
    val text = SpannableString("some text")
    val foreign = StyleSpan(Typeface.BOLD)
    text.setSpan(foreign, 0, 4, 0)

    // No style yet: nothing is added.
    spanner.applySpans(text, listOf(StyleRange(StyleType.BOLD, 0, 4)))
    assertTrue(managed(text).isEmpty())

    assertTrue(spanner.updateStyle(style))
    // updateStyle with an equal copy returns false and reports no change. Changing only linkColor
    // makes it return true again.
    assertFalse(spanner.updateStyle(style.copy()))
    assertTrue(spanner.updateStyle(style.copy(linkColor = 1)))

    // Empty, inverted, negative and too long ranges are skipped.
    spanner.applySpans(text, listOf(
      StyleRange(StyleType.BOLD, 2, 2), StyleRange(StyleType.ITALIC, 4, 1),
      StyleRange(StyleType.LINK, -1, 3), StyleRange(StyleType.SPOILER, 5, 10),
    ))
    // The text "some text" is 9 long. The ranges (2,2) are empty, (4,1) is inverted, (-1,3) starts
    // below 0 and (5,10) runs past the end, so each is dropped without adding a span.
    assertTrue(managed(text).isEmpty())

    // Removing all managed spans leaves the foreign one in place.
    spanner.applySpans(text, listOf(StyleRange(StyleType.UNDERLINE, 0, 9)))
    // An empty range list removes every managed span, including the underline just added over
    // 0..9. The foreign StyleSpan set with setSpan does not implement ManagedSpan, so it survives.
    spanner.applySpans(text, emptyList())
    assertTrue(managed(text).isEmpty())
    assertEquals(listOf(foreign), text.getSpans(0, 9, CharacterStyle::class.java).toList())
  }
}
