package app.navigation;

/**
 * Told when a label of a node of a generic realizer moves or resizes. One of the parts a RealizerConfiguration holds.
 */
public interface LabelBoundsChangedHandler {
}
