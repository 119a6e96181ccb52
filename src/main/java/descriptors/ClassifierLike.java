package descriptors;

/**
 * What a classifier type resolves to; a class with members is one.
 */
public interface ClassifierLike extends Annotatable {
}
