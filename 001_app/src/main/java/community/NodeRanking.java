/*
 * Computes a weighted-degree rank for each node and stores it in a node map.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Edge;
import graphs.base.EdgeCursor;
import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeMap;

/**
 * Ranks nodes by weighted degree.
 */
final class NodeRanking {
	private NodeRanking() {
	}

	/**
	 * Stores for each node the sum of its edge weights times its node weight. A missing weight
	 * provider counts 1; an edge marked directed counts only at its source. Nodes listed in
	 * excluded get rank 0.
	 */
	static void rank(Graph graph, NodeMap ranks, DataProvider excluded, DataProvider directedness, DataProvider edgeWeights,
			DataProvider nodeWeights) {
		NodeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			Node node = nodes.node();
			double rank = 0.0;
			// An excluded node skips the edge loop and stores 0.
			if (excluded == null || !excluded.getBool(node)) {
				EdgeCursor edges = node.edges();
				while (edges.ok()) {
					Edge edge = edges.edge();
					// Outgoing edges always count. An incoming edge counts when no directedness
					// provider exists or the edge is not marked directed. A self loop is seen
					// twice, both times as outgoing. Example: out edge weight 2, undirected in
					// edge weight 3, directed in edge weight 4 and node weight 0.5 give (2 + 3) *
					// 0.5 = 2.5.
					if (edge.source() == node || directedness == null || !directedness.getBool(edge)) {
						rank += edgeWeights != null ? edgeWeights.getDouble(edge) : 1.0;
					}
					edges.next();
				}
				// The node weight scales the finished sum rather than each edge.
				rank *= nodeWeights != null ? nodeWeights.getDouble(node) : 1.0;
			}
			ranks.setDouble(node, rank);
			nodes.next();
		}
	}
}
