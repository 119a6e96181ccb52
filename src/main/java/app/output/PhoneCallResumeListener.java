/*
 * Promise callback that reports the outcome of resuming a recording after a phone call ends. A
 * success logs at info level, then emits onRecordingInterrupted through the held manager's event
 * emitter. A rejection logs an error carrying the cause and emits nothing. Only resolve(Object)
 * and reject have behavior of their own; every other override defers to Promise.DefaultImpls.
 */
package app.output;

import android.os.Bundle;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import expo.modules.kotlin.Promise;

public final class PhoneCallResumeListener implements Promise {
   /**
    * Manager used only to reach its event emitter through AudioRecorderManager.getEventEmitter. It
    * is assigned once in the constructor.
    */
   final AudioRecorderManager manager;

   PhoneCallResumeListener(AudioRecorderManager manager) {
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
      // The cause is passed to the error log, but the code and message are not used. No event
      // follows a failed resume.
      Logger.INSTANCE.error("AudioRecorderManager", "Failed to resume recording after phone call", cause);
   }

   @Override
   public void resolve(Object value) {
      Logger.INSTANCE.info("AudioRecorderManager", "Successfully resumed recording after call");
      // The resolved value is ignored. Every success sends reason phoneCallEnded with isPaused
      // false, after the info line is logged.
      Bundle bodyPhoneCallResume = BundleKt.bundleOf(TuplesKt.to("reason", "phoneCallEnded"), TuplesKt.to("isPaused", Boolean.FALSE));
      AudioRecorderManager.getEventEmitter(this.manager).emitEvent("onRecordingInterrupted", bodyPhoneCallResume);
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
