/*
 * Draws an array of audio samples as a waveform into a transparent bitmap that is 400 pixels wide.
 * render turns the nullable options into a clamped RenderConfig. renderBitmap then scales the
 * samples so the loudest one reaches 40% of the height. It traces the peak absolute value of each
 * pixel column above the center line and, when mirroring is on, traces the same peaks back below
 * it.
 */
package app.output

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.abs

class WaveformRenderer {

    fun render(audioData: FloatArray, options: RenderOptions?): Bitmap {
        val config = RenderConfig.fromOptions(options)
        return renderBitmap(audioData, config)
    }

    private fun renderBitmap(audioData: FloatArray, config: RenderConfig): Bitmap {
        // The width stays the same whatever the sample count, so long inputs are condensed and
        // short inputs leave the right side flat.
        val bitmapWidth = 400

        val bitmap = Bitmap.createBitmap(bitmapWidth, config.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = config.color
        // Opacity in 0..1 maps to alpha 0..255; for example, 0.5 gives 127.
        paint.alpha = (config.opacity * 255).toInt()
        paint.strokeWidth = config.strokeWidth
        paint.isAntiAlias = true
        paint.style = when (config.style) {
            PaintStyle.FILL -> Paint.Style.FILL
            PaintStyle.STROKE -> Paint.Style.STROKE
        }
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawColor(Color.TRANSPARENT)

        val height = config.height.toFloat()
        val centerY = height / 2f
        // Number of samples per horizontal pixel, never less than one
        val step = (audioData.size.toFloat() / bitmapWidth).coerceAtLeast(1f)
        val halfAmp = height * 0.4f
        // The 0.01 floor keeps silent input from dividing by zero. An empty array has no maximum,
        // so maxOf throws.
        val maxVal = audioData.maxOf { abs(it) }.coerceAtLeast(0.01f)
        val scale = halfAmp / maxVal

        fun peakAmplitude(from: Int, to: Int): Float {
            // With short input, columns past the end get an empty range and sit on the center
            // line. For example, with 100 samples the step is 1, and every x from 100 up gives 0.
            if (to <= from) return 0f
            return audioData.slice(from until to).map { abs(it) }.max() * scale
        }

        fun buildTopPath(path: Path) {
            var first = true
            for (x in 0 until bitmapWidth) {
                // With 1000 samples the step is 2.5, so column 3 covers indexes 7 until 10.
                val idxStart = (x * step).toInt()
                val idxEnd = ((x + 1) * step).toInt().coerceAtMost(audioData.size)
                val peak = peakAmplitude(idxStart, idxEnd)
                val y = centerY - peak
                if (first) {
                    path.moveTo(x.toFloat(), y)
                    first = false
                } else {
                    path.lineTo(x.toFloat(), y)
                }
            }
        }

        fun buildMirrorPath(path: Path) {
            // Walking right to left continues the path along the lower edge, so close() joins it
            // back to the first top point.
            for (x in bitmapWidth - 1 downTo 0) {
                val idxStart = (x * step).toInt()
                val idxEnd = ((x + 1) * step).toInt().coerceAtMost(audioData.size)
                val peak = peakAmplitude(idxStart, idxEnd)
                path.lineTo(x.toFloat(), centerY + peak)
            }
            path.close()
        }

        val path = Path()
        buildTopPath(path)
        if (config.mirror) {
            buildMirrorPath(path)
        }

        if (config.style == PaintStyle.FILL) {
            paint.setShadowLayer(4f, 0f, 2f, Color.argb(50, 0, 0, 0))
        }

        canvas.drawPath(path, paint)
        return bitmap
    }

    private enum class PaintStyle { STROKE, FILL }

    private data class RenderConfig(
        val color: Int,
        val opacity: Float,
        val strokeWidth: Float,
        val style: PaintStyle,
        val mirror: Boolean,
        val height: Int
    ) {
        companion object {
            fun fromOptions(options: RenderOptions?): RenderConfig {
                if (options == null) return RenderConfig(
                    color = Color.WHITE,
                    opacity = 1f,
                    strokeWidth = 1.5f,
                    style = PaintStyle.STROKE,
                    mirror = true,
                    height = 64
                )
                // Any color string that Color.parseColor rejects falls back to white.
                val color = try {
                    Color.parseColor(options.color)
                } catch (_: Exception) {
                    Color.WHITE
                }
                val opacity = options.opacity.coerceIn(0f, 1f)
                val strokeWidth = options.strokeWidth.coerceAtLeast(0.5f)
                // The match ignores case, and any value other than fill draws a stroke.
                val style =
                    if (options.style.lowercase() == "fill") PaintStyle.FILL else PaintStyle.STROKE
                return RenderConfig(
                    color = color,
                    opacity = opacity,
                    strokeWidth = strokeWidth,
                    style = style,
                    mirror = options.mirror,
                    height = options.height.coerceIn(32, 128)
                )
            }
        }
    }
}
