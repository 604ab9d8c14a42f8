/*
 * Scores a clustering with the shared average-internal-edges metric and keeps the score, while
 * clusterCount derives how many clusters exist from the largest id.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Graph;
import graphs.base.NodeCursor;
import graphs.base.NodeMap;

/**
 * The evaluation of one clustering: the share of edges that stay inside a cluster.
 */
final class ClusteringResult {
	private final double score;

	private ClusteringResult(double score) {
		this.score = score;
	}

	double getScore() {
		return score;
	}

	static ClusteringResult evaluate(Graph graph, NodeMap clustering, Options options) {
		// The options are not read. The cluster count is computed before the metric runs so the
		// metric knows the id range.
		return new ClusteringResult(MetricFactory.AVERAGE_INTERNAL_EDGES.evaluate(graph.getEdgeArray(), clustering, clusterCount(graph, clustering)));
	}

	/**
	 * The highest cluster id of the graph's nodes plus one; 0 for an empty graph.
	 */
	static int clusterCount(Graph graph, DataProvider clustering) {
		int clusterCount = 0;
		NodeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			// Example: ids 0, 2, 1 give max(1, 3, 2) = 3. Gaps still count, so ids 0 and 5 alone
			// give 6.
			clusterCount = Math.max(clusterCount, clustering.getInt(nodes.node()) + 1);
			nodes.next();
		}
		return clusterCount;
	}
}
