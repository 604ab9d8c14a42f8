package app.navigation;

/**
 * Tells which layer a node of a generic realizer is drawn in. One of the parts a RealizerConfiguration holds.
 */
public interface LayerHandler {
}
