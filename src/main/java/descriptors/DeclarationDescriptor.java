/*
 * Annotatable declaration that reports locality, lists its annotations and looks up a
 * ClassDescriptor by ClassId.
 */
package descriptors;

import java.util.Collection;

import names.ClassId;

public interface DeclarationDescriptor extends Annotatable {
   boolean isLocal();

   ClassDescriptor findClass(ClassId classId);

   Collection getAnnotations();
}
