package app.navigation;

/**
 * Told when a node of a generic realizer is selected or deselected. One of the parts a RealizerConfiguration holds.
 */
public interface SelectionChangeHandler {
}
