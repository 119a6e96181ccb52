/*
 * Promise callback for a pause attempt after an audio focus loss. On success, it emits
 * onRecordingInterrupted through the held manager's event emitter; on failure, it only logs a
 * fixed warning. Only resolve(Object) and reject have behavior of their own; every other override
 * defers to Promise.DefaultImpls.
 */
package app.output;

import android.os.Bundle;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import expo.modules.kotlin.Promise;

public final class AudioFocusLossPromiseListener implements Promise {
   /**
    * Manager used only to reach its event emitter through AudioRecorderManager.getEventEmitter. It
    * is assigned once in the constructor.
    */
   final AudioRecorderManager manager;

   AudioFocusLossPromiseListener(AudioRecorderManager manager) {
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
      // The rejection details are not used: the warning text is fixed and no throwable is passed.
      // No event is sent when the pause fails.
      Logger.INSTANCE.warn("AudioRecorderManager", "Failed to pause recording on audio focus loss", null);
   }

   @Override
   public void resolve(Object value) {
      // The resolved value is ignored, so every success emits reason audioFocusLoss and isPaused
      // true.
      Bundle focusLossBody = BundleKt.bundleOf(TuplesKt.to("reason", "audioFocusLoss"), TuplesKt.to("isPaused", Boolean.TRUE));
      AudioRecorderManager.getEventEmitter(this.manager).emitEvent("onRecordingInterrupted", focusLossBody);
   }

   @Override
   public void resolve(String value) {
      Promise.DefaultImpls.resolveString(this, value);
   }
}
