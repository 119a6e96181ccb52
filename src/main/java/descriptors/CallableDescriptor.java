/*
 * Function-like descriptor that owns type parameters and lists its value parameters.
 */
package descriptors;

import java.util.List;

public interface CallableDescriptor extends FunctionLikeDescriptor, TypeParameterOwner {
   List getValueParameters();
}
