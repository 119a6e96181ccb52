/*
 * Six values; each styler's type claims exactly one.
 */
package textstyle

/** The kinds of inline style a range of rich text can carry. */
enum class StyleType {
    BOLD,
    ITALIC,
    UNDERLINE,
    STRIKETHROUGH,
    LINK,
    SPOILER
}
