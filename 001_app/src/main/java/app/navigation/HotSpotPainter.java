package app.navigation;

/**
 * Draws the resize handles of a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface HotSpotPainter {
}
