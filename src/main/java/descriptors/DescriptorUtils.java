/*
 * Static helper that inspects a TypeBase for a non-inlined inner type.
 */
package descriptors;

public abstract class DescriptorUtils {
   public static final boolean hasNonDefaultValue(TypeBase type) {
      TypedDescriptor typed;
      if (type instanceof TypedDescriptor) {
         typed = (TypedDescriptor)type;
      } else {
         typed = null;
      }

      boolean result;
      // Returns true only for a TypedDescriptor with a non-null inner type that is not inlined.
      // Any other TypeBase, including null (instanceof is false for null), returns false.
      if (typed != null && typed.getInnerType() != null && !typed.isInlined()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
