package app.output

/** How WaveformRenderer draws: a colour string, opacity 0..1, stroke width, "stroke" or "fill". */
data class RenderOptions(
    val color: String = "#FFFFFF",
    val opacity: Float = 1f,
    val strokeWidth: Float = 1.5f,
    val style: String = "stroke",
    val mirror: Boolean = true,
    val height: Int = 64
)
