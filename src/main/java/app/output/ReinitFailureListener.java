/*
 * Promise callback for reinitializing an AudioRecord before resuming. A success logs at info
 * level. A rejection logs a warning with the message and then throws, so the failure reaches
 * whoever calls reject. The other overrides defer to Promise.DefaultImpls.
 */
package app.output;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import expo.modules.kotlin.Promise;

public final class ReinitFailureListener implements Promise {
   ReinitFailureListener() {
   }

   @Override
   public void resolveBoolean(boolean value) {
      Promise.DefaultImpls.resolveBoolean(this, value);
   }

   @Override
   public void resolveInt(int value) {
      Promise.DefaultImpls.resolveInt(this, value);
   }

   @Override
   public void resolveUnit() {
      Promise.DefaultImpls.resolveUnit(this);
   }

   @Override
   public void resolveDouble(double value) {
      Promise.DefaultImpls.resolveDouble(this, value);
   }

   @Override
   public void resolveFloat(float value) {
      Promise.DefaultImpls.resolveFloat(this, value);
   }

   @Override
   public void resolveMap(Map value) {
      Promise.DefaultImpls.resolveMap(this, value);
   }

   @Override
   public void resolveCollection(Collection value) {
      Promise.DefaultImpls.resolveCollection(this, value);
   }

   @Override
   public void rejectWithException(CodedException value) {
      Promise.DefaultImpls.rejectWithException(this, value);
   }

   @Override
   public void reject(String code, String message, Throwable cause) {
      // The warning goes out before the throw, so it is logged even if the caller swallows the
      // exception. Only the message is used; a null message appears as the text null.
      Logger.INSTANCE.warn("AudioRecorderManager", "⏺️ Failed to reinitialize AudioRecord: " + message, null);
      // Throws an IllegalStateException whose text is the same message, without the emoji and
      // without the original cause. Callers of reject must be prepared for this exception.
      throw new IllegalStateException("Failed to reinitialize AudioRecord: " + message);
   }

   @Override
   public void resolve(Object value) {
      // The resolved value is ignored; every success logs the same line.
      Logger.INSTANCE.info("AudioRecorderManager", "⏺️ Successfully reinitialized AudioRecord for resumption");
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
