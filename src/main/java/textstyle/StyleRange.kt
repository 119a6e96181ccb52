package textstyle

/** One style over the characters [start, end) of a text. */
data class StyleRange(
    val type: StyleType,
    val start: Int,
    val end: Int
)
