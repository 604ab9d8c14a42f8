/*
 * Wraps another Algorithm: run picks a set of priority nodes, registers it under the priority and
 * seed node keys, runs the delegate and removes both keys. The nodes come from the graph's
 * preferred-node provider when options use priority nodes; otherwise they come from the top of a
 * ranking in RELAXED mode or from whole communities in STRICT mode. Any exception makes run return
 * false.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeList;
import graphs.base.NodeMap;
import graphs.util.Maps;

import java.util.Arrays;
import java.util.HashSet;

class PriorityBasedAlgorithm implements Algorithm {
	private static final double MAX_GROUP_SIZE = 5.0;

	static final byte STRICT = 0;

	static final byte RELAXED = 1;

	private final Algorithm delegate;

	private byte mode = STRICT;

	/**
	 * Only the STRICT and RELAXED constants are accepted; any other byte throws
	 * IllegalArgumentException.
	 */
	PriorityBasedAlgorithm(Algorithm algorithm, byte mode) {
		if (mode == RELAXED || mode == STRICT) {
			delegate = algorithm;
			this.mode = mode;
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * STRICT mode also needs options.allowsStrictMode; otherwise the delegate decides.
	 */
	public boolean accept(Options options) {
		if (mode == STRICT && !options.allowsStrictMode()) {
			return false;
		}
		return delegate.accept(options);
	}

	public boolean run(Graph graph, NodeMap clusterMap, Options options) {
		try {
			// Priority nodes are taken from the graph, from the best ranked nodes or from the communities.
			DataProvider priorityNodes;
			if (options.usesPriorityNodes() && graph.getDataProvider(GraphKeys.PREFERRED_NODES) != null) {
				priorityNodes = graph.getDataProvider(GraphKeys.PREFERRED_NODES);
			} else if (mode == RELAXED) {
				NodeMap cluster = graph.createNodeMap();
				DataProvider nodeWeight = graph.getDataProvider(GraphKeys.NODE_WEIGHT);
				DataProvider edgeWeight = graph.getDataProvider(GraphKeys.EDGE_WEIGHT);

				NodeRanking.rank(graph, cluster, null, graph.getDataProvider(GraphKeys.EDGE_DIRECTEDNESS), edgeWeight, nodeWeight);

				// Sorts with a DegreeComparator over the ranking map, then marks the first
				// MAX_GROUP_SIZE nodes, at most 5, as true.
				Node[] nodes = graph.getNodeArray();
				Arrays.sort(nodes, new DegreeComparator(this, cluster));
				graph.disposeNodeMap(cluster);
				NodeMap highDegreeNodes = Maps.createNodeMap();
				for (int i = 0; i < MAX_GROUP_SIZE && i < nodes.length; i++) {
					highDegreeNodes.setBool(nodes[i], true);
				}
				priorityNodes = highDegreeNodes;
			} else {
				NodeMap communities = graph.createNodeMap();
				int numberOfCommunities = CommunityCounter.assignCommunities(graph, communities);
				HashSet nodes = new HashSet(gatherCommunityNodes(graph, communities, numberOfCommunities));
				priorityNodes = new CommunityMapper(this, nodes);
				graph.disposeNodeMap(communities);
			}
			// Both keys get the same provider, so the delegate can read it under either.
			graph.addDataProvider(ClusterKeys.PRIORITY_NODES, priorityNodes);
			graph.addDataProvider(SeedKeys.SEED_NODES, priorityNodes);
			boolean ret = delegate.run(graph, clusterMap, options);
			graph.removeDataProvider(SeedKeys.SEED_NODES);
			graph.removeDataProvider(ClusterKeys.PRIORITY_NODES);
			if (ret) {
				return true;
			}
		} catch (Exception ignored) {
		}
		return false;
	}

	/**
	 * Groups nodes by community id, which must lie between 0 and numberOfCommunities, then appends
	 * whole groups from the highest id down until at least MAX_GROUP_SIZE nodes are gathered; id 0
	 * is never taken. For example, groups of 3 at id 4 and 4 at id 3 give 7 nodes.
	 */
	private static NodeList gatherCommunityNodes(Graph graph, DataProvider communities, int numberOfCommunities) {
		NodeList[] nodesPerCommunity = new NodeList[numberOfCommunities + 1];
		NodeCursor nodes = graph.nodes();
		while(nodes.ok()) {
			Node node = nodes.node();
			int community = communities.getInt(node);
			if (nodesPerCommunity[community] == null) {
				nodesPerCommunity[community] = new NodeList();
			}
			nodesPerCommunity[community].add(node);
			nodes.next();
		}
		NodeList highDegreeNodes = new NodeList();

		for (int i = numberOfCommunities; i > 0; i--) {
			if (highDegreeNodes.size() >= MAX_GROUP_SIZE) {
				break;
			}
			if (nodesPerCommunity[i] != null) {
				highDegreeNodes.appendList(nodesPerCommunity[i]);
			}
		}
		return highDegreeNodes;
	}

	@Override
	public String toString() {
		return "PriorityBasedAlgorithm{}";
	}
}
