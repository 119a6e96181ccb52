/*
 * Declaration that has a Name, a type and a vararg flag.
 */
package descriptors;

import names.Name;

public interface PropertyDescriptor extends DeclarationDescriptor {
   Name getName();

   TypeBase getType();

   boolean isVararg();
}
