package app.navigation;

/**
 * Gives the size limits of a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface SizeConstraintProvider {
}
