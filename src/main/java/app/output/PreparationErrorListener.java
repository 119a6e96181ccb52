package app.output;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import promise.PromiseListener;

/**
 * Handles the result of preparing the recorder. Only failures produce any output.
 */
public final class PreparationErrorListener implements PromiseListener {
   PreparationErrorListener() {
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
    * Code and message go into the log line with the cause attached; nothing is rethrown.
    */
   @Override
   public void reject(String code, String message, Throwable cause) {
      Logger.INSTANCE.error("AudioRecorderManager", "Preparation error: " + code + " - " + message, cause);
   }

   /**
    * Success does nothing, so only errors are reported.
    */
   @Override
   public void resolve(Object value) {
   }

   @Override
   public void resolve(String value) {
      PromiseListener.Defaults.resolveString(this, value);
   }
}
