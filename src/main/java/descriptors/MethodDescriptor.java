/*
 * Function-like descriptor with a return type, a value parameter list, an infix flag and an
 * extension receiver.
 */
package descriptors;

import java.util.List;

public interface MethodDescriptor extends FunctionLikeDescriptor, TypeParameterOwner {
   boolean isInfix();

   TypeBase getReturnType();

   List getValueParameterList();

   ValueBase getExtensionReceiver();
}
