/*
 * Promise callback that reports the outcome of pausing a recording because of a phone call. On
 * success, it logs at info level and then emits onRecordingInterrupted through the held manager's
 * event emitter. On failure, it logs an error with the cause and sends no event. Only
 * resolve(Object) and reject have behavior of their own; the remaining overrides defer to
 * Promise.DefaultImpls.
 */
package app.output;

import android.os.Bundle;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import expo.modules.kotlin.Promise;

public final class PhoneCallPauseListener implements Promise {
   /**
    * Manager whose event emitter is fetched through AudioRecorderManager.getEventEmitter on each
    * success. It is set once at construction.
    */
   final AudioRecorderManager manager;

   PhoneCallPauseListener(AudioRecorderManager manager) {
      this.manager = manager;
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
      // Only the cause is kept, attached as the logged throwable; the code and message are
      // dropped. No event is emitted, so listeners are not told the pause failed.
      Logger.INSTANCE.error("AudioRecorderManager", "Failed to pause recording on phone call", cause);
   }

   @Override
   public void resolve(Object value) {
      Logger.INSTANCE.info("AudioRecorderManager", "Successfully paused recording due to call");
      // The resolved value is ignored. The payload is always reason phoneCall with isPaused true,
      // and it is sent after the info log.
      Bundle bodyPhoneCallPause = BundleKt.bundleOf(TuplesKt.to("reason", "phoneCall"), TuplesKt.to("isPaused", Boolean.TRUE));
      AudioRecorderManager.getEventEmitter(this.manager).emitEvent("onRecordingInterrupted", bodyPhoneCallPause);
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
