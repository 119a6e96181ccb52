// Stand-in for androidx core-ktx's bundleOf (androidx.core.os, not served here): a Bundle built from
// key/value pairs, each value stored under its own type.
package androidx.core.os;

import android.os.Bundle;

import kotlin.Pair;

public final class BundleKt {
   private BundleKt() {
   }

   @SafeVarargs
   public static Bundle bundleOf(Pair<String, ?>... pairs) {
      Bundle bundle = new Bundle(pairs.length);
      for (Pair<String, ?> pair : pairs) {
         String key = pair.getFirst();
         Object value = pair.getSecond();
         if (value == null) {
            bundle.putString(key, null);
         } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
         } else if (value instanceof String) {
            bundle.putString(key, (String) value);
         } else {
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + key + "\"");
         }
      }
      return bundle;
   }
}
