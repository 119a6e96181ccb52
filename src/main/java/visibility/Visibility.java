package visibility;

/**
 * Visibility of a declaration (public, protected, internal, private).
 */
public interface Visibility {
}
