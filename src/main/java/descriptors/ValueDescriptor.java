/*
 * Function-like descriptor for a value, with a type, a receiver flag and a default-value flag.
 */
package descriptors;

public interface ValueDescriptor extends FunctionLikeDescriptor {
   boolean isReceiver();

   boolean declaresDefaultValue();

   TypeBase getType();
}
