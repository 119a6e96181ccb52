/*
 * TelephonyCallback call-state listener that passes each new state, unchanged, to
 * AudioRecorderManager.handleCallState along with the manager it holds.
 */
package app.output;

import android.telephony.TelephonyCallback;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   final AudioRecorderManager manager;

   CallStateCallback(AudioRecorderManager manager) {
      this.manager = manager;
   }

   public void onCallStateChanged(int state) {
      AudioRecorderManager.handleCallState(this.manager, state);
   }
}
