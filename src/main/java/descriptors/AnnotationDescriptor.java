/*
 * Value view of an annotation, exposing a package FqName and a Name.
 */
package descriptors;

import names.FqName;
import names.Name;

public interface AnnotationDescriptor extends ValueBase {
   FqName getPackageFqName();

   Name getAnnotationName();
}
