/*
 * Holds one process-wide flag that any thread may read, and @Volatile makes each write visible to
 * later reads on other threads.
 */
package apm

/**
 * Whether EMAS APM has been started for this process. AppInitializer turns it on once APM is
 * running; the APM-backed modules do nothing while it is off.
 */
object ApmState {
  @Volatile private var enabled = false

  @JvmStatic fun isEnabled(): Boolean = enabled

  @JvmStatic
  fun setEnabled(value: Boolean) {
    enabled = value
  }
}
