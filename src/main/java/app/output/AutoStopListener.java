/*
 * Stateless Promise callback that only logs how stopping a recording after maxDurationMs turned
 * out. A success logs at info level; a rejection logs a warning that includes the rejection
 * message. It emits no events, and the other overrides defer to Promise.DefaultImpls.
 */
package app.output;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import expo.modules.kotlin.Promise;

public final class AutoStopListener implements Promise {
   AutoStopListener() {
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
      // Only the message is kept; the code and cause are dropped. Java string concatenation turns
      // a null message into the text null, for example "...maxDurationMs: null".
      Logger.INSTANCE.warn("AudioRecorderManager", "Failed to auto-stop recording after maxDurationMs: " + message, null);
   }

   @Override
   public void resolve(Object value) {
      // The resolved value is ignored; every success logs the same line.
      Logger.INSTANCE.info("AudioRecorderManager", "Auto-stopped recording after maxDurationMs");
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
