package app.output;

import android.os.Bundle;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import bundles.Bundles;
import kotlin.TuplesKt;
import promise.PromiseListener;

/**
 * Handles the pause issued on audio focus loss. It emits an event on success and logs a warning on
 * failure.
 */
public final class AudioFocusLossListener implements PromiseListener {
   final AudioRecorderManager manager;

   AudioFocusLossListener(AudioRecorderManager manager) {
      this.manager = manager;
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
    * The warning omits both message and cause, so only the fact of failure is logged.
    */
   @Override
   public void reject(String code, String message, Throwable cause) {
      Logger.warn$default(Logger.INSTANCE, "AudioRecorderManager", "Failed to pause recording on audio focus loss", (Throwable)null, 4, (Object)null);
   }

   /**
    * Unlike the phone-call path, success emits without a log line. Reason audioFocusLoss with
    * isPaused true.
    */
   @Override
   public void resolve(Object value) {
      Bundle focusLossBody = Bundles.bundleOf(TuplesKt.to("reason", "audioFocusLoss"), TuplesKt.to("isPaused", Boolean.TRUE));
      AudioRecorderManager.getEventEmitter(this.manager).emitEvent("onRecordingInterrupted", focusLossBody);
   }

   @Override
   public void resolve(String value) {
      PromiseListener.Defaults.resolveString(this, value);
   }
}
