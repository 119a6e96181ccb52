package app.output;

import android.os.Bundle;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import bundles.Bundles;
import kotlin.TuplesKt;
import promise.PromiseListener;

/**
 * Handles the resume issued on audio focus gain. It emits an event on success and logs a warning
 * on failure.
 */
public final class AudioFocusGainListener implements PromiseListener {
   final AudioRecorderManager manager;

   AudioFocusGainListener(AudioRecorderManager manager) {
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
      Logger.warn$default(Logger.INSTANCE, "AudioRecorderManager", "Failed to resume recording on audio focus gain", (Throwable)null, 4, (Object)null);
   }

   /**
    * Emitted only after the resume succeeds, as reason audioFocusGain with isPaused false.
    */
   @Override
   public void resolve(Object value) {
      Bundle focusGainBody = Bundles.bundleOf(TuplesKt.to("reason", "audioFocusGain"), TuplesKt.to("isPaused", Boolean.FALSE));
      AudioRecorderManager.getEventEmitter(this.manager).emitEvent("onRecordingInterrupted", focusGainBody);
   }

   @Override
   public void resolve(String value) {
      PromiseListener.Defaults.resolveString(this, value);
   }
}
