/*
 * Type whose getType returns a ConstantValue rather than a TypeBase.
 */
package descriptors;

import constants.ConstantValue;

public interface TypedValueDescriptor extends TypeBase {
   ConstantValue getType();
}
