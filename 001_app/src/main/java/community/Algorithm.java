package community;

import graphs.base.Graph;
import graphs.base.NodeMap;

/**
 * A clustering algorithm: writes a cluster id for every node of the graph.
 */
interface Algorithm {
	/**
	 * Whether the algorithm can work under the given options.
	 */
	boolean accept(Options options);

	/**
	 * False when the algorithm failed and the clustering is not to be used.
	 */
	boolean run(Graph graph, NodeMap clustering, Options options);
}
