package app.output;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import promise.PromiseListener;

/**
 * Result handler for rebuilding AudioRecord after an input device change; the outcome is only
 * logged.
 */
public final class ReinitListener implements PromiseListener {
   ReinitListener() {
   }

   @Override
   public void resolveBoolean(boolean value) {
      PromiseListener.Defaults.resolveBoolean(this, value);
   }

   @Override
   public void resolveInt(int value) {
      PromiseListener.Defaults.resolveInt(this, value);
   }

   @Override
   public void resolveUnit() {
      PromiseListener.Defaults.resolveUnit(this);
   }

   @Override
   public void resolveDouble(double value) {
      PromiseListener.Defaults.resolveDouble(this, value);
   }

   @Override
   public void resolveFloat(float value) {
      PromiseListener.Defaults.resolveFloat(this, value);
   }

   @Override
   public void resolveMap(Map value) {
      PromiseListener.Defaults.resolveMap(this, value);
   }

   @Override
   public void resolveCollection(Collection value) {
      PromiseListener.Defaults.resolveCollection(this, value);
   }

   @Override
   public void rejectWithException(CodedException value) {
      PromiseListener.Defaults.rejectWithException(this, value);
   }

   /**
    * Reinit failure is logged as a warning and swallowed, unlike ReinitFailureListener, which
    * throws.
    */
   @Override
   public void reject(String code, String message, Throwable cause) {
      Logger.warn$default(Logger.INSTANCE, "AudioRecorderManager", "🔄 Failed to reinitialize AudioRecord: " + message, (Throwable)null, 4, (Object)null);
   }

   /**
    * Success only logs; no event is emitted.
    */
   @Override
   public void resolve(Object value) {
      Logger.INSTANCE.info("AudioRecorderManager", "🔄 Successfully reinitialized AudioRecord with new device");
   }

   @Override
   public void resolve(String value) {
      PromiseListener.Defaults.resolveString(this, value);
   }
}
