package descriptors;

/**
 * Base of the type descriptors: classifier, typed, wrapped and constant-valued types.
 */
public interface TypeBase {
}
