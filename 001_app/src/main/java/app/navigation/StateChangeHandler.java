package app.navigation;

/**
 * Told when the state of a node of a generic realizer changes. One of the parts a RealizerConfiguration holds.
 */
public interface StateChangeHandler {
}
