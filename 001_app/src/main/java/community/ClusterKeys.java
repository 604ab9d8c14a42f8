/*
 * Holds a string key for registering priority nodes, and the class cannot be instantiated.
 */
package community;

/**
 * Key under which the nodes that clustering gives priority to are registered.
 */
final class ClusterKeys {
	static final Object PRIORITY_NODES = "community.ClusterKeys.PRIORITY_NODES";

	private ClusterKeys() {
	}
}
