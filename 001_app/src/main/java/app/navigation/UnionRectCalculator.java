package app.navigation;

/**
 * Widens a rectangle to take in a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface UnionRectCalculator {
}
