package descriptors;

/**
 * Base of the declarations that can carry annotations.
 */
public interface Annotatable {
}
