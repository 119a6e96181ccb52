/*
 * Lets a declaration report its simple name as a Name.
 */
package descriptors;

import names.Name;

/**
 * Declaration known by a simple name inside its scope.
 */
public interface Scoped {
   Name getName();
}
