/*
 * Recognizes members of fun interfaces whose signatures match the toString, hashCode or equals of
 * java.lang.Object. isObjectMethod is the entry point. It checks the owner class first, then that
 * the descriptor is a MethodDescriptor, and only then passes it to isObjectMethodSignature. That
 * method picks a rule by name and, for equals, delegates to isEqualsWithObjectParameter, which
 * resolves the first parameter's type down to a ClassId.
 */
package descriptors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import names.ClassId;

public abstract class ObjectMethodUtils {
   private static final boolean isEqualsWithObjectParameter(MethodDescriptor method) {
      // Only the first value parameter is inspected. An empty list makes firstOrNull return null,
      // and the method then returns false.
      PropertyDescriptor firstParameter = (PropertyDescriptor) CollectionsKt.firstOrNull(method.getValueParameterList());
      ClassifierTypeDescriptor classifierType = null;
      TypeBase parameterType;
      if (firstParameter != null) {
         parameterType = firstParameter.getType();
      } else {
         parameterType = null;
      }

      // The parameter type must be a ClassifierTypeDescriptor whose classifier is a
      // ClassDescriptorWithMembers; otherwise the result is false.
      if (parameterType instanceof ClassifierTypeDescriptor) {
         classifierType = (ClassifierTypeDescriptor)parameterType;
      }

      if (classifierType == null) {
         return false;
      } else {
         ClassifierLike classifier = classifierType.getClassifierDescriptor();
         if (classifier instanceof ClassDescriptorWithMembers) {
            ClassId classId;
            objectCheck: {
               // The labeled block keeps classId only when its string form is exactly
               // java.lang.Object; any other or null ClassId is cleared, so the check below
               // returns true only for Object.
               classId = ((ClassDescriptorWithMembers)classifier).getClassId();
               if (classId != null) {
                  String className = classId.asString();
                  if (Intrinsics.areEqual(className, "java.lang.Object")) {
                     break objectCheck;
                  }
               }

               classId = null;
            }

            if (classId != null) {
               return true;
            }
         }

         return false;
      }
   }

   private static final boolean isObjectMethodSignature(MethodDescriptor method) {
      String name = method.getName().asString();
      // Each case value is confirmed by equals on the name, so only the exact names toString,
      // equals and hashCode get a rule. Any other name, such as length, returns false.
      switch(name.hashCode()) {
         case -1776922004:
            if (name.equals("toString")) {
               // toString and hashCode match only when they take no value parameters. For example,
               // toString(int) returns false.
               return method.getValueParameterList().isEmpty();
            }
            break;
         case -1295482945:
            if (name.equals("equals")) {
               return isEqualsWithObjectParameter(method);
            }
            break;
         case 147696667:
            if (name.equals("hashCode")) {
               return method.getValueParameterList().isEmpty();
            }
      }

      return false;
   }

   public static final boolean isObjectMethod(FunctionLikeDescriptor descriptor) {
      // The checks short-circuit left to right, so the cast to MethodDescriptor happens only after
      // the instanceof test passes.
      return descriptor.getOwnerClass().isFunInterface() && descriptor instanceof MethodDescriptor && isObjectMethodSignature((MethodDescriptor)descriptor);
   }
}
