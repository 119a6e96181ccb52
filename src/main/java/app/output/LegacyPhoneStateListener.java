/*
 * PhoneStateListener subclass that ignores the phone number argument and passes only the call
 * state to AudioRecorderManager.handleCallState for the manager it holds.
 */
package app.output;

import android.telephony.PhoneStateListener;

public final class LegacyPhoneStateListener extends PhoneStateListener {
   final AudioRecorderManager manager;

   LegacyPhoneStateListener(AudioRecorderManager manager) {
      this.manager = manager;
   }

   @Override
   public void onCallStateChanged(int state, String phoneNumber) {
      AudioRecorderManager.handleCallState(this.manager, state);
   }
}
