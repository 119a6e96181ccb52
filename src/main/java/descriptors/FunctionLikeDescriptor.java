/*
 * Declaration with modifiers and a scope that can report its owning class.
 */
package descriptors;

public interface FunctionLikeDescriptor extends DeclarationDescriptor, ModifierOwner, Scoped {
   ClassDescriptorWithMembers getOwnerClass();
}
