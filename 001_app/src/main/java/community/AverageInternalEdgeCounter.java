/*
 * Divides the baseMetric() value by the edge count, giving a per-edge average; no edges yields 0.0
 * instead of dividing by zero.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Edge;

class AverageInternalEdgeCounter extends EdgeMetric
{
	private AverageInternalEdgeCounter()
	{
	}

	@Override
	double evaluate(Edge[] edges, DataProvider clusters, int clusterCount)
	{
		if (edges.length == 0)
		{
			return 0.0;
		}
		return baseMetric().evaluate(edges, clusters, clusterCount) / edges.length;
	}

	AverageInternalEdgeCounter(MetricFactory factory)
	{
		this();
	}
}
