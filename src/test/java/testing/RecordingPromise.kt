/*
 * Records, in call order, every resolve and reject a module makes, without refusing a second
 * settlement, so a test can read the one outcome or detect a promise settled twice.
 */
package testing

import com.facebook.react.bridge.Promise

/** The JavaScript side's promise as the bridge hands it to a module: it records each settlement. */
class RecordingPromise : Promise {
  /** One entry per settlement: the resolved value, or the rejection. */
  val settlements = ArrayList<Any?>()

  data class Rejection(val code: String?, val message: String?, val throwable: Throwable?)

  val isSettled: Boolean
    get() = settlements.isNotEmpty()

  /** The only settlement; fails when the promise settled more or less than once. */
  val single: Any?
    get() = settlements.single()

  val rejection: Rejection?
    get() = settlements.singleOrNull() as? Rejection

  override fun resolve(value: Any?) {
    settlements += value
  }

  override fun reject(code: String?, message: String?) {
    settlements += Rejection(code, message, null)
  }

  override fun reject(code: String?, throwable: Throwable?) {
    // With no separate message, the throwable's own message is kept, or null for a null throwable.
    settlements += Rejection(code, throwable?.message, throwable)
  }

  override fun reject(code: String?, message: String?, throwable: Throwable?) {
    settlements += Rejection(code, message, throwable)
  }

  override fun reject(throwable: Throwable?) {
    settlements += Rejection(null, throwable?.message, throwable)
  }
}
