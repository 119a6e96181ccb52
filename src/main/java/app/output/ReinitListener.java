/*
 * Promise callback that logs the outcome of reinitializing an AudioRecord with a new device. A
 * success logs at info level, and a rejection logs a warning that includes the message. Unlike
 * ReinitFailureListener, it never throws, so a failure here does not interrupt the caller. The
 * other overrides defer to Promise.DefaultImpls.
 */
package app.output;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import expo.modules.kotlin.Promise;

public final class ReinitListener implements Promise {
   ReinitListener() {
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
      // Only the message is used, and a null one appears as the text null. The code and cause are
      // dropped, and the method returns normally.
      Logger.INSTANCE.warn("AudioRecorderManager", "🔄 Failed to reinitialize AudioRecord: " + message, null);
   }

   @Override
   public void resolve(Object value) {
      // The resolved value is ignored; each success logs the same line.
      Logger.INSTANCE.info("AudioRecorderManager", "🔄 Successfully reinitialized AudioRecord with new device");
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
