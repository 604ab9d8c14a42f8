package app.navigation;

/**
 * Draws a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface Painter {
}
