/*
 * A singleton with a private constructor. Each method passes its tag, message and any cause
 * straight to Log.i, Log.w or Log.e.
 */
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

   public final void error(String tag, String message, Throwable cause) {
      Log.e(tag, message, cause);
   }
}
