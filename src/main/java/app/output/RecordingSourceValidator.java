/*
 * Stateless singleton that decides, from an AudioRecord state and an audio source, whether input
 * counts as supported.
 */
package app.output;

import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class RecordingSourceValidator {
   public static final RecordingSourceValidator INSTANCE = new RecordingSourceValidator();

   private RecordingSourceValidator() {
   }

   public final boolean isSupportedInputState(Integer state, int audioSource) {
      boolean result;
      // A non-null state equal to STATE_INITIALIZED or to 2 returns true for any audio source.
      if ((state == null || state.intValue() != AudioRecord.STATE_INITIALIZED) && (state == null || state.intValue() != 2)) {
         sourceCheck: {
            // STATE_UNINITIALIZED always returns false. A null state, or any state other than
            // those three, returns true only for VOICE_UPLINK or VOICE_DOWNLINK; for example, a
            // null state with MIC falls through the break to false.
            if (state != null && state.intValue() == AudioRecord.STATE_UNINITIALIZED) {
               result = false;
            } else {
               if (audioSource != MediaRecorder.AudioSource.VOICE_UPLINK && audioSource != MediaRecorder.AudioSource.VOICE_DOWNLINK) {
                  break sourceCheck;
               }

               result = true;
            }

            return result;
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
