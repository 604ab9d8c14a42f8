/*
 * Holds a string key for registering seed nodes, and the class cannot be instantiated.
 */
package community;

/**
 * Key under which the nodes that clusters grow from are registered.
 */
final class SeedKeys {
	static final Object SEED_NODES = "community.SeedKeys.SEED_NODES";

	private SeedKeys() {
	}
}
