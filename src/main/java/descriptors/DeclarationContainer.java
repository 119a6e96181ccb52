/*
 * Declaration that filters its members with a Function1 predicate and reports its containing
 * ClassId and nested types.
 */
package descriptors;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import names.ClassId;

public interface DeclarationContainer extends DeclarationDescriptor {
   Collection filterMembers(Function1 filter);

   ClassId getContainingClassId();

   Collection getNestedTypes();
}
