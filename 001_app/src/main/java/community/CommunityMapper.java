/*
 * A data provider whose getBool reports set membership. The algorithm argument is not kept, and
 * the other getters keep the DataProvider defaults.
 */
package community;

import graphs.base.DataProvider;

import java.util.Set;

/**
 * Marks the given nodes: true for a node in the set.
 */
class CommunityMapper implements DataProvider {
	private final Set nodes;

	CommunityMapper(PriorityBasedAlgorithm algorithm, Set nodes) {
		this.nodes = nodes;
	}

	public boolean getBool(Object node) {
		return nodes.contains(node);
	}
}
