/*
 * Type that may wrap an inner type and flags whether it is inlined.
 */
package descriptors;

public interface TypedDescriptor extends TypeBase {
   boolean isInlined();

   TypeBase getInnerType();
}
