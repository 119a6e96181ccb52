/*
 * Function-like descriptor for a parameter, giving its type and vararg flag.
 */
package descriptors;

public interface ParameterDescriptor extends FunctionLikeDescriptor {
   TypeBase getType();

   boolean isVarargParameter();
}
