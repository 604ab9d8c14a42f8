package app.navigation;

/**
 * Told when the bounds of a node of a generic realizer change. One of the parts a RealizerConfiguration holds.
 */
public interface BoundsChangedHandler {
}
