/*
 * Runs Louvain community detection through LouvainCommunities, and holds a stopwatch and a time
 * limit that collaborators read through static accessors.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Graph;
import graphs.base.NodeMap;
import graphs.util.Stopwatch;

/**
 * Drives one Louvain run; the stopwatch and time limit bound its passes.
 */
class Louvain {
	/**
	 * Starts timing when the Louvain object is constructed, and setStopwatch can replace it.
	 */
	private Stopwatch stopwatch = new Stopwatch();

	/**
	 * Long.MAX_VALUE puts no practical bound on duration, and nothing here changes it.
	 */
	private long maxDuration = Long.MAX_VALUE;

	/**
	 * Writes the community tree of every node to result and a community id from 0 to clustering.
	 * Without weights every edge weighs 1.
	 */
	void detectCommunities(Graph graph, NodeMap result, DataProvider weights, NodeMap clustering) {
		// When weights is null, every edge reads 1.0, so all edges count equally.
		DataProvider edgeWeights = weights != null ? weights : new DataProvider() {
			public double getDouble(Object edge) {
				return 1.0;
			}
		};
		LouvainCommunities communities = new LouvainCommunities(this, graph, edgeWeights, null);
		// Optimization must finish before the tree and the ids are written from it, since both
		// read its final communities.
		LouvainCommunities.optimize(communities);
		LouvainCommunities.fillCommunityMapFor(communities, graph, result);
		LouvainCommunities.numberCommunitiesFor(communities, clustering);
	}

	static Stopwatch getStopwatch(Louvain louvain) {
		return louvain.stopwatch;
	}

	static void setStopwatch(Louvain louvain, Stopwatch stopwatch) {
		louvain.stopwatch = stopwatch;
	}

	static long getMaxDuration(Louvain louvain) {
		return louvain.maxDuration;
	}
}
