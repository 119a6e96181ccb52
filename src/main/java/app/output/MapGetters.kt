/*
 * Each getter uses a safe cast, so a height sent as the string "64" makes getInt return the
 * default. getBoolean accepts only a real Boolean, not 1.
 */
package app.output

// Typed reads from option maps: a missing value or one of the wrong type gives the default.

fun Map<String, Any?>.getBoolean(key: String, default: Boolean): Boolean = this[key] as? Boolean ?: default

fun Map<String, Any?>.getString(key: String, default: String): String = this[key] as? String ?: default

/** Numbers arrive from JavaScript as doubles, so any number is taken and truncated. */
fun Map<String, Any?>.getInt(key: String, default: Int): Int = (this[key] as? Number)?.toInt() ?: default

fun Map<String, Any?>.getFloat(key: String, default: Float): Float = (this[key] as? Number)?.toFloat() ?: default
