/*
 * Checks three pieces of audio output: OutputConfig.parse turning a loose map into a config with
 * defaults, the waveform bitmap drawn by WaveformRenderer, and the renderWaveform call reached
 * through callExpo, which returns the image as base64 PNG. The waveform checks do not read pixels.
 * They read the drawn path's points back from the text description of Robolectric's shadow bitmap.
 */
package app.output

import android.util.Base64
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.callExpo

@RunWith(RobolectricTestRunner::class)
class OutputRenderingTest {

  @Test
  fun outputConfigFallsBackToDefaultsAndTakesOverrides() {
    assertEquals(OutputConfig(), OutputConfig.parse(null))
    // Sections and values of the wrong type give the defaults.
    assertEquals(OutputConfig(), OutputConfig.parse(mapOf("primary" to "wav", "compressed" to mapOf("enabled" to "yes", "bitrate" to "high"))))
    // The override values are read in different ways. The primary format "WAV" is kept as written,
    // but the compressed format "OPUS" comes back as "opus". The double 64000.0 becomes the Int
    // 64000, and the entry with the non-string key 1 is ignored.
    val parsed = OutputConfig.parse(mapOf(
        "primary" to mapOf("enabled" to false, "format" to "WAV"),
        "compressed" to mapOf("enabled" to true, "format" to "OPUS", "bitrate" to 64000.0, "preferRawStream" to true, 1 to "ignored")))
    assertEquals(OutputConfig(OutputConfig.PrimaryOutput(false, "WAV"), OutputConfig.CompressedOutput(true, "opus", 64000, true)), parsed)
  }

  @Test
  fun waveformDrawsEachColumnsPeakAndItsMirrorAroundTheCentre() {
    // Loudest sample 1.0 reaches 40 % of the 64 px height from the centre row 32; -0.5 half as far.
    val samples = FloatArray(400) { if (it < 200) -0.5f else 1f }
    val bitmap = WaveformRenderer().render(samples, null)
    assertEquals(400, bitmap.width)
    val points = pathPoints(shadowOf(bitmap).description)
    // Each of the 400 columns gives two points, the peak and its mirror, so there are 800 in all.
    // Worked example: column 100 holds -0.5, giving 0.2 × 64 = 12.8 px around row 32, so 19.2 and
    // 44.8. Column 300 holds 1.0, giving 25.6 px, so 6.4 and 57.6.
    assertEquals(800, points.size)
    assertEquals(listOf(19.2f, 44.8f), points.filter { it.first == 100f }.map { it.second })
    assertEquals(listOf(6.4f, 57.6f), points.filter { it.first == 300f }.map { it.second })

    // The requested height of 500 comes back as 128. Without mirroring, column 300 yields a single
    // point at y 12.8.
    val open = WaveformRenderer().render(samples, RenderOptions(mirror = false, height = 500, style = "FILL"))
    assertEquals(128, open.height)
    assertEquals(listOf(12.8f), pathPoints(shadowOf(open).description).filter { it.first == 300f }.map { it.second })
  }

  @Test
  fun renderWaveformGivesTheJavaScriptSideAPngOfTheRequestedHeightEvenWithABadColour() {
    // An invalid colour string still renders. With three samples the image is 400 px wide and has
    // the requested height of 100.
    val encoded = callExpo("AudioRecorder", "renderWaveform", JavaOnlyArray.of(0.5, -1.0, 0.25),
        JavaOnlyMap.of("height", 100.0, "color", "not a colour")).single as String
    val png = Base64.decode(encoded, Base64.DEFAULT)
    // Under the PNG format, bytes 1 to 3 are the signature letters, and bytes 12 to 15 name the
    // first chunk, IHDR. That chunk's width and height are big-endian ints at offsets 16 and 20.
    assertEquals("PNG IHDR", String(png, 1, 3) + " " + String(png, 12, 4))
    assertEquals(listOf(400, 100), ByteBuffer.wrap(png).let { listOf(it.getInt(16), it.getInt(20)) })
  }

  /**
   * Collects each "Point(x,y,…)" entry from the description as an (x, y) pair. The y value is
   * rounded to one decimal, so float noise such as 19.199999 still compares equal to 19.2.
   */
  private fun pathPoints(description: String) =
      Regex("""Point\(([-\d.]+),([-\d.]+),\w+\)""").findAll(description)
          .map { it.groupValues[1].toFloat() to Math.round(it.groupValues[2].toFloat() * 10) / 10f }.toList()
}
