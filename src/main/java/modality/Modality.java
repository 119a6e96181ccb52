package modality;

/**
 * Modality of a class declaration (final, open, abstract, sealed).
 */
public interface Modality {
}
