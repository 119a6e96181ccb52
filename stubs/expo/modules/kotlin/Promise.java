// Stand-in for Expo's promise interface: the result handler a native
// function settles once. Kotlin compiles its default methods into a DefaultImpls holder, which the
// callers reach as Promise.DefaultImpls; every typed resolve ends in resolve(Object) and
// rejectWithException in reject(code, message, cause).
package expo.modules.kotlin;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

/**
 * Each primitive is boxed before it reaches resolve(Object), and resolveUnit passes null.
 * rejectWithException hands on the exception's code, localized message and cause, not the
 * exception itself, so the handler never receives the CodedException object.
 */
public interface Promise {
   void resolve(Object value);

   void reject(String code, String message, Throwable cause);

   default void resolve(String value) {
      DefaultImpls.resolveString(this, value);
   }

   default void resolveBoolean(boolean value) {
      DefaultImpls.resolveBoolean(this, value);
   }

   default void resolveInt(int value) {
      DefaultImpls.resolveInt(this, value);
   }

   default void resolveUnit() {
      DefaultImpls.resolveUnit(this);
   }

   default void resolveDouble(double value) {
      DefaultImpls.resolveDouble(this, value);
   }

   default void resolveFloat(float value) {
      DefaultImpls.resolveFloat(this, value);
   }

   default void resolveMap(Map value) {
      DefaultImpls.resolveMap(this, value);
   }

   default void resolveCollection(Collection value) {
      DefaultImpls.resolveCollection(this, value);
   }

   default void rejectWithException(CodedException value) {
      DefaultImpls.rejectWithException(this, value);
   }

   final class DefaultImpls {
      private DefaultImpls() {
      }

      public static void resolveString(Promise promise, String value) {
         promise.resolve((Object) value);
      }

      public static void resolveBoolean(Promise promise, boolean value) {
         promise.resolve((Object) value);
      }

      public static void resolveInt(Promise promise, int value) {
         promise.resolve((Object) value);
      }

      public static void resolveUnit(Promise promise) {
         promise.resolve((Object) null);
      }

      public static void resolveDouble(Promise promise, double value) {
         promise.resolve((Object) value);
      }

      public static void resolveFloat(Promise promise, float value) {
         promise.resolve((Object) value);
      }

      public static void resolveMap(Promise promise, Map value) {
         promise.resolve((Object) value);
      }

      public static void resolveCollection(Promise promise, Collection value) {
         promise.resolve((Object) value);
      }

      public static void rejectWithException(Promise promise, CodedException exception) {
         promise.reject(exception.getCode(), exception.getLocalizedMessage(), exception.getCause());
      }
   }
}
