package textstyle

/** The values the stylers draw with; equal values make an equal style. */
data class RichTextStyle(
    val linkColor: Int,
    val spoilerColor: Int
)
