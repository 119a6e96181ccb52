package descriptors;

/**
 * Base of the value descriptors: annotation and array values, extension receivers.
 */
public interface ValueBase {
}
