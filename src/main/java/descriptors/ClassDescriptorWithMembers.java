/*
 * Full class view that combines the classifier, modifier and type-parameter contracts. It reports
 * flags such as data, enum, value, inner, abstract and fun-interface, along with modality, kind
 * and ClassId. It also lists constructors, members, supertypes, nested classes, outer class and
 * record components as raw collections.
 */
package descriptors;

import java.util.Collection;

import modality.Modality;
import names.ClassId;

public interface ClassDescriptorWithMembers extends ClassifierLike, ModifierOwner, TypeParameterOwner {
   boolean isData();

   Collection getConstructors();

   Collection getNestedClasses();

   Modality getModality();

   boolean isFunInterface();

   SourceKind getKind();

   ClassId getClassId();

   Collection getSupertypes();

   ClassDescriptorWithMembers getOuterClass();

   Collection getFunctions();

   Collection getProperties();

   boolean isAbstract();

   boolean isInner();

   boolean isEnum();

   boolean isValue();

   Collection getRecordComponents();
}
