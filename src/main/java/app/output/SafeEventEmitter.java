/*
 * Stateless singleton that runs an event-sending function and turns any Exception into a logged
 * error and a false result instead of letting it propagate.
 */
package app.output;

import kotlin.jvm.functions.Function0;

public final class SafeEventEmitter {
   public static final SafeEventEmitter INSTANCE = new SafeEventEmitter();

   private SafeEventEmitter() {
   }

   /**
    * Returns true once send.invoke() completes. An Exception is logged under className with the
    * event name and its message, and yields false. A Throwable that is not an Exception still
    * propagates.
    */
   public final boolean sendSafely(String className, String eventName, Function0 send) {
      boolean sent;
      try {
         send.invoke();
         sent = true;
      } catch (Exception eventException) {
         Logger.INSTANCE.error(className, "Failed to send event " + eventName + ": " + eventException.getMessage(), eventException);
         sent = false;
      }

      return sent;
   }
}
