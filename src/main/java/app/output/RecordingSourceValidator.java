package app.output;

public final class RecordingSourceValidator {
   public static final RecordingSourceValidator INSTANCE = new RecordingSourceValidator();

   private RecordingSourceValidator() {
   }

   /**
    * State 1 or 2 always passes and 0 always fails. Null or any other state passes only for
    * audioSource 2 or 3.
    */
   public final boolean isSupportedInputState(Integer state, int audioSource) {
      boolean result;
      if ((state == null || state.intValue() != 1) && (state == null || state.intValue() != 2)) {
         sourceCheck: {
            if (state != null && state.intValue() == 0) {
               result = false;
            } else {
               if (audioSource != 2 && audioSource != 3) {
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
