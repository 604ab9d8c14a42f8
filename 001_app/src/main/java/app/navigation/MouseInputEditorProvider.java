package app.navigation;

/**
 * Gives the mouse editor of a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface MouseInputEditorProvider {
}
