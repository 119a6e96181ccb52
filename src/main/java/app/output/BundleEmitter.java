/*
 * Contract for sending a named event whose payload is an Android Bundle.
 */
package app.output;

import android.os.Bundle;

public interface BundleEmitter {
   void emitEvent(String eventName, Bundle body);
}
