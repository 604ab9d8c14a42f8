package app.navigation;

/**
 * Tells whether a point lies inside a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface ContainsTest {
}
