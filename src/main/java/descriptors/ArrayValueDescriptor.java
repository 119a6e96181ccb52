/*
 * Value that exposes its elements as a raw, untyped List.
 */
package descriptors;

import java.util.List;

public interface ArrayValueDescriptor extends ValueBase {
   List getElements();
}
