/*
 * Accepts only options without priority nodes or constraints, then runs Louvain.detectCommunities
 * with the graph's edge weights, writing into clustering through a scratch node map; any exception
 * makes run return false.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Graph;
import graphs.base.NodeMap;

class LouvainModularityAlgorithm implements Algorithm {
	private LouvainModularityAlgorithm() {
	}

	public boolean accept(Options options) {
		return !options.usesPriorityNodes() && !Constraints.hasConstraints(options);
	}

	public boolean run(Graph graph, NodeMap clustering, Options options) {
		try {
			NodeMap result = graph.createNodeMap();
			DataProvider weights = graph.getDataProvider(GraphKeys.EDGE_WEIGHT);
			Louvain louvain = new Louvain();
			louvain.detectCommunities(graph, result, weights, clustering);

			graph.disposeNodeMap(result);
			return true;
		} catch (Exception ignored) {
		}
		return false;
	}

	@Override
	public String toString() {
		return "LouvainModularityAlgorithm{}";
	}

	/**
	 * The comparator is not used.
	 */
	LouvainModularityAlgorithm(DegreeComparator comparator) {
		this();
	}
}
