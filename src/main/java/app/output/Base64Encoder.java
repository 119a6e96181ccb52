/*
 * Encodes bytes as Base64 text using NO_WRAP, so the output has no line breaks.
 */
package app.output;

import android.util.Base64;

public final class Base64Encoder {
   public final String encodeToBase64(byte[] rawData) {
      return Base64.encodeToString(rawData, Base64.NO_WRAP);
   }
}
