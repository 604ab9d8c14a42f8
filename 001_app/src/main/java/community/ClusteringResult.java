package community;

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
		int clusterCount = 0;
		NodeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			clusterCount = Math.max(clusterCount, clustering.getInt(nodes.node()) + 1);
			nodes.next();
		}
		return new ClusteringResult(MetricFactory.AVERAGE_INTERNAL_EDGES.evaluate(graph.getEdgeArray(), clustering, clusterCount));
	}
}
