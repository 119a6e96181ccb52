package app.output;

import android.util.Base64;

public final class Base64Encoder {
   public final String encodeToBase64(byte[] rawData) {
      // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
      String encoded = Base64.encodeToString(rawData, 2);
      return encoded;
   }
}
