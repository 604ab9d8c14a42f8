package app.navigation;

/**
 * Gives the places edges may attach to a node of a generic realizer. One of the parts a RealizerConfiguration holds.
 */
public interface PortCandidateProvider {
}
