/*
 * Holds two shared metric instances, one counting internal edges and one averaging them, created
 * once when the class loads.
 */
package community;

/**
 * The edge metrics a clustering is scored with.
 */
final class MetricFactory {
	static final EdgeMetric INTERNAL_EDGES = new InternalEdgeCounter(null);

	static final EdgeMetric AVERAGE_INTERNAL_EDGES = new AverageInternalEdgeCounter(null);

	private MetricFactory() {
	}
}
