/*
 * Per-community bookkeeping for a Louvain level: a current node list, an original node list, three
 * weight sums and a visited mark. The static accessors take the community as an argument and
 * expose its state directly. The node lists are returned as they are, so changes made through them
 * change the community itself.
 */
package community;

import graphs.base.Node;
import graphs.base.NodeList;

/**
 * One community of a Louvain level: its current nodes, the original nodes it stands for, and the
 * weights the modularity gain is computed from.
 */
class Community {
	private final NodeList nodes = new NodeList();

	private final NodeList originalNodes = new NodeList();

	/**
	 * Starts at 0 and grows through addTotalDegree or is replaced by setTotalDegree.
	 */
	private double totalDegree;

	private double internalWeight;

	/**
	 * A running sum that callers reset with the setter and grow with the adder, starting at 0.
	 */
	private double weightToCommunity;

	/**
	 * Starts false until setVisited changes it.
	 */
	private boolean visited;

	/**
	 * The marker is not stored.
	 */
	Community(CommunityMarker marker) {
	}

	void addNode(Node node) {
		nodes.add(node);
	}

	void removeNode(Node node) {
		// Removes only the first occurrence, and a node that is not present leaves the list
		// unchanged.
		nodes.remove(node);
	}

	static NodeList nodesOf(Community community) {
		return community.nodes;
	}

	static NodeList originalNodesOf(Community community) {
		return community.originalNodes;
	}

	static double totalDegreeOf(Community community) {
		return community.totalDegree;
	}

	static void setTotalDegree(Community community, double totalDegree) {
		community.totalDegree = totalDegree;
	}

	static void addTotalDegree(Community community, double weight) {
		community.totalDegree += weight;
	}

	static double internalWeightOf(Community community) {
		return community.internalWeight;
	}

	static void setInternalWeight(Community community, double internalWeight) {
		community.internalWeight = internalWeight;
	}

	static void addInternalWeight(Community community, double weight) {
		community.internalWeight += weight;
	}

	static double weightToCommunityOf(Community community) {
		return community.weightToCommunity;
	}

	static void setWeightToCommunity(Community community, double weight) {
		community.weightToCommunity = weight;
	}

	static void addWeightToCommunity(Community community, double weight) {
		community.weightToCommunity += weight;
	}

	static boolean isVisited(Community community) {
		return community.visited;
	}

	static void setVisited(Community community, boolean visited) {
		community.visited = visited;
	}
}
