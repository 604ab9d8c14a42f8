package app.navigation;

/**
 * Tells where a line meets the outline of a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface IntersectionTest {
}
