// Stand-in for Expo's promise interface (expo.modules.kotlin.Promise): the result handler a native
// function settles once. Kotlin compiles its default methods into a DefaultImpls holder, which the
// callers reach as PromiseListener.Defaults; every typed resolve ends in resolve(Object) and
// rejectWithException in reject(code, message, cause).
package promise;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

public interface PromiseListener {
   void resolve(Object value);

   void reject(String code, String message, Throwable cause);

   default void resolve(String value) {
      Defaults.resolveString(this, value);
   }

   default void resolveBoolean(boolean value) {
      Defaults.resolveBoolean(this, value);
   }

   default void resolveInt(int value) {
      Defaults.resolveInt(this, value);
   }

   default void resolveUnit() {
      Defaults.resolveUnit(this);
   }

   default void resolveDouble(double value) {
      Defaults.resolveDouble(this, value);
   }

   default void resolveFloat(float value) {
      Defaults.resolveFloat(this, value);
   }

   default void resolveMap(Map value) {
      Defaults.resolveMap(this, value);
   }

   default void resolveCollection(Collection value) {
      Defaults.resolveCollection(this, value);
   }

   default void rejectWithException(CodedException value) {
      Defaults.rejectWithException(this, value);
   }

   final class Defaults {
      private Defaults() {
      }

      public static void resolveString(PromiseListener promise, String value) {
         promise.resolve((Object) value);
      }

      public static void resolveBoolean(PromiseListener promise, boolean value) {
         promise.resolve((Object) value);
      }

      public static void resolveInt(PromiseListener promise, int value) {
         promise.resolve((Object) value);
      }

      public static void resolveUnit(PromiseListener promise) {
         promise.resolve((Object) null);
      }

      public static void resolveDouble(PromiseListener promise, double value) {
         promise.resolve((Object) value);
      }

      public static void resolveFloat(PromiseListener promise, float value) {
         promise.resolve((Object) value);
      }

      public static void resolveMap(PromiseListener promise, Map value) {
         promise.resolve((Object) value);
      }

      public static void resolveCollection(PromiseListener promise, Collection value) {
         promise.resolve((Object) value);
      }

      public static void rejectWithException(PromiseListener promise, CodedException exception) {
         promise.reject(exception.getCode(), exception.getLocalizedMessage(), exception.getCause());
      }
   }
}
