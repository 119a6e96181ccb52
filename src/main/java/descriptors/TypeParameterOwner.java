/*
 * Annotatable element that lists its type parameters as a raw List.
 */
package descriptors;

import java.util.List;

public interface TypeParameterOwner extends Annotatable {
   List getTypeParameters();
}
