/*
 * Stateless Promise callback that only logs failures of a preparation step. A rejection logs an
 * error that includes both the code and the message, plus the cause. A successful resolve does
 * nothing. The other overrides defer to Promise.DefaultImpls.
 */
package app.output;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import expo.modules.kotlin.Promise;

public final class PreparationErrorListener implements Promise {
   PreparationErrorListener() {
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
      // Builds the text as code, a dash, then message. For example, code ERR_PREP and message busy
      // give "Preparation error: ERR_PREP - busy". A null code or message appears as the text
      // null.
      Logger.INSTANCE.error("AudioRecorderManager", "Preparation error: " + code + " - " + message, cause);
   }

   /**
    * Success is deliberately silent here; the resolved value is ignored and nothing is logged or
    * emitted.
    */
   @Override
   public void resolve(Object value) {
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
