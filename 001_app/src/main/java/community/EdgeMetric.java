/*
 * Base for clustering scores computed from an edge array, per-node cluster ids and the cluster
 * count.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Edge;

/**
 * A score of a clustering, computed over the graph's edges and each node's cluster id.
 */
abstract class EdgeMetric {
	abstract double evaluate(Edge[] edges, DataProvider clusters, int clusterCount);

	/**
	 * The metric the derived ones build on: the number of edges inside a cluster.
	 */
	EdgeMetric baseMetric() {
		// Subclasses get INTERNAL_EDGES as their base unless they override this.
		return MetricFactory.INTERNAL_EDGES;
	}
}
