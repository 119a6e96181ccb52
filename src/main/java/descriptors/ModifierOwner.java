/*
 * Annotatable element that exposes sealed, final and expect flags and a Visibility.
 */
package descriptors;

import visibility.Visibility;

public interface ModifierOwner extends Annotatable {
   boolean isSealedType();

   boolean isFinalClass();

   boolean isExpect();

   Visibility getVisibility();
}
