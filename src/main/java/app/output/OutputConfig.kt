/*
 * Holds settings for a primary output and a compressed output, and builds them from a loosely
 * typed map such as parsed configuration data. A null map yields every default; otherwise each
 * section is read key by key, passing the same defaults the data classes declare.
 */
package app.output

data class OutputConfig(
    val primary: PrimaryOutput = PrimaryOutput(),
    val compressed: CompressedOutput = CompressedOutput()
) {
    data class PrimaryOutput(
        val enabled: Boolean = true,
        val format: String = "wav"
    )

    data class CompressedOutput(
        val enabled: Boolean = false,
        val format: String = "aac",
        val bitrate: Int = 128_000,
        val preferRawStream: Boolean = false
    )

    companion object {
        fun parse(map: Map<*, *>?): OutputConfig {
            if (map == null) {
                return OutputConfig()
            }
            // Keep only entries with String keys; a missing or non-map section becomes empty
            val primary = (map["primary"] as? Map<*, *>)
                ?.mapNotNull { (key, value) -> if (key is String) key to value else null }
                ?.toMap() ?: emptyMap()
            // Same String-key filtering as the primary section, so non-String keys are dropped
            // before lookup.
            val compressed = (map["compressed"] as? Map<*, *>)
                ?.mapNotNull { (key, value) -> if (key is String) key to value else null }
                ?.toMap() ?: emptyMap()
            val primaryOutput = PrimaryOutput(
                enabled = primary.getBoolean("enabled", true),
                format = primary.getString("format", "wav")
            )
            val compressedOutput = CompressedOutput(
                enabled = compressed.getBoolean("enabled", false),
                format = compressed.getString("format", "aac").lowercase(),
                bitrate = compressed.getInt("bitrate", 128_000),
                preferRawStream = compressed.getBoolean("preferRawStream", false)
            )
            return OutputConfig(primaryOutput, compressedOutput)
        }
    }
}
