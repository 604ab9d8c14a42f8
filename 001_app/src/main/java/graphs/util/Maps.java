/*
 * A factory for node maps made without a graph.
 */
package graphs.util;

import graphs.base.NodeMap;

/**
 * Maps that belong to no graph.
 */
public final class Maps {
	private Maps() {
	}

	public static NodeMap createNodeMap() {
		return new NodeMap();
	}
}
