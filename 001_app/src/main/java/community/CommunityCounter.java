/*
 * Entry point that runs Louvain modularity clustering through a ClusteringTask and reports how
 * many communities it found.
 */
package community;

import graphs.base.Graph;
import graphs.base.NodeMap;

/**
 * Finds the communities of a graph: each node gets a community id from 0.
 */
public final class CommunityCounter {
	private CommunityCounter() {
	}

	/**
	 * Runs Louvain modularity clustering on the graph, with the edge weights registered under
	 * GraphKeys.EDGE_WEIGHT if any, writes each node's community id to communities and returns the
	 * number of communities; 0 when the clustering failed.
	 */
	public static int assignCommunities(Graph graph, NodeMap communities) {
		// Under the TaskSpec constructor's parameter order, the task works on the graph itself
		// with no copy, and output is wanted.
		ClusteringTask task = new ClusteringTask(new LouvainModularityAlgorithm(null), new TaskSpec(graph, new Options(), false, true));
		task.run();
		// release is called on both paths, so the task is released whether or not a result exists.
		if (task.getResult() == null) {
			task.release();
			return 0;
		}
		task.fillResult(communities);
		task.release();
		// The count is the highest id written plus one, so it depends on fillResult having filled
		// every node.
		return ClusteringResult.clusterCount(graph, communities);
	}
}
