/*
 * Type naming a classifier by package and class name, with type arguments, the classifier itself
 * and nullability.
 */
package descriptors;

import java.util.List;

public interface ClassifierTypeDescriptor extends TypeBase {
   List getArguments();

   String getClassName();

   String getPackageName();

   ClassifierLike getClassifierDescriptor();

   boolean isNullableType();
}
