package app.navigation;

/**
 * Finds the resize handle under a point. One of the parts a RealizerConfiguration holds.
 */
public interface HotSpotHitTest {
}
