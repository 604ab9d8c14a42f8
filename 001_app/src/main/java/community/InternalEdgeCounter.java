/*
 * Counts edges whose source and target carry the same integer in clusters; clusterCount and the
 * constructor's factory are unused, and an empty array gives 0.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Edge;

class InternalEdgeCounter extends EdgeMetric
{
	private InternalEdgeCounter()
	{
	}

	@Override
	double evaluate(Edge[] edges, DataProvider clusters, int clusterCount)
	{
		int internalEdges = 0;
		for (int i = 0; i < edges.length; ++i)
		{
			Edge edge = edges[i];
			if (clusters.getInt(edge.source()) != clusters.getInt(edge.target())) continue;
			++internalEdges;
		}
		return internalEdges;
	}

	InternalEdgeCounter(MetricFactory factory)
	{
		this();
	}
}
