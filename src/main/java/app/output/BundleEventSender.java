/*
 * Contract for dispatching a named event with an Android Bundle as its payload.
 */
package app.output;

import android.os.Bundle;

public interface BundleEventSender {
   void dispatchEvent(String eventName, Bundle body);
}
