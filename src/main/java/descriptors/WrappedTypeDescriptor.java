/*
 * Type that exposes the underlying TypeBase it wraps.
 */
package descriptors;

public interface WrappedTypeDescriptor extends TypeBase {
   TypeBase getUnderlyingType();
}
