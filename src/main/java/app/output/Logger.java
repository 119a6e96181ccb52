package app.output;

import android.util.Log;

/**
 * Tagged log lines for the recorder, written through android.util.Log.
 */
public final class Logger {
   public static final Logger INSTANCE = new Logger();

   private Logger() {
   }

   public final void info(String tag, String message) {
      Log.i(tag, message);
   }

   public final void warn(String tag, String message, Throwable cause) {
      Log.w(tag, message, cause);
   }

   /**
    * warn with its cause left out: bit 4 of the mask marks the cause as not given.
    */
   public static void warn$default(Logger logger, String tag, String message, Throwable cause, int mask, Object marker) {
      if ((mask & 4) != 0) {
         cause = null;
      }
      logger.warn(tag, message, cause);
   }

   public final void error(String tag, String message, Throwable cause) {
      Log.e(tag, message, cause);
   }
}
