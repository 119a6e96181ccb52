/*
 * Annotatable class view that reports companion and sealed status, its companion object, its
 * sealed subclasses and an FqName source.
 */
package descriptors;

import java.util.Collection;

import names.FqName;

public interface ClassDescriptor extends Annotatable {
   boolean isCompanion();

   ClassDescriptorWithMembers getCompanionObject();

   FqName getSource();

   boolean isSealed();

   Collection getSealedSubclasses();
}
