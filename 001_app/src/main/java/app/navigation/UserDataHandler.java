package app.navigation;

/**
 * Copies and stores the user data of a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface UserDataHandler {
}
