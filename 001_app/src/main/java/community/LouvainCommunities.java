/*
 * Partitions a weighted graph into communities by Louvain modularity optimisation over
 * successively collapsed graphs. setup loads edge weights, makes each node its own community and
 * fills the community totals. optimizeLevel then moves nodes to the neighbouring community with
 * the largest positive gain, and after passes with moves buildNextLevel collapses each non-empty
 * community into one node and reruns setup on the new graph. Per-level snapshots of weights and
 * communities, plus each community's original nodes, tie collapsed nodes back to the input graph
 * for numberCommunities and fillCommunityMap.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Edge;
import graphs.base.EdgeCursor;
import graphs.base.EdgeMap;
import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeDataAcceptor;
import graphs.base.NodeMap;
import graphs.util.Stopwatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class LouvainCommunities {
	private Graph graph;

	private Community[] communities;

	private double[] edgeWeights;

	/**
	 * Weighted degree per node index, counting every incident edge once, including a self-loop.
	 */
	private double[] degrees;

	/**
	 * Per node index, half the weight of its self-loops.
	 */
	private double[] internalWeights;

	/**
	 * Sum of edge weights at this level with self-loops counted half; this is m in the modularity
	 * and gain formulas.
	 */
	private double totalWeight;

	private ArrayList communityList;

	private int level;

	private HashMap weightsByLevel;

	private HashMap communitiesByLevel;

	private HashMap communityArraysByLevel;

	/**
	 * Maps each node of a collapsed graph to the previous-level communities of the nodes it
	 * replaces; initCommunities reads it to carry over original nodes.
	 */
	private HashMap neighbourCommunities;

	private double modularity;

	private final Louvain louvain;

	private LouvainCommunities(Louvain louvain, Graph graph, DataProvider edgeWeights) {
		this.louvain = louvain;
		this.graph = graph;
		communityList = new ArrayList();
		weightsByLevel = new HashMap();
		communitiesByLevel = new HashMap();
		communityArraysByLevel = new HashMap();
		level = 0;
		neighbourCommunities = new HashMap();
		modularity = 0;
		setup(edgeWeights);
	}

	private void setup(DataProvider edgeWeights) {
		loadEdgeWeights(edgeWeights);
		initCommunities();
		accumulateCommunityWeights();
	}

	/**
	 * Example: an out-edge of weight 2, an in-edge of weight 3 and a self-loop of weight 4 give
	 * degree 9 and internal weight 2; skipping loops among in-edges keeps them from counting
	 * twice.
	 */
	private void accumulateNodeWeights(Node node) {
		double degree = 0.0;
		double internalWeight = 0.0;

		EdgeCursor abList = node.outEdges();

		while (abList.ok()) {
			Edge edge = abList.edge();
			double weight = edgeWeights[edge.index()];
			degree += weight;
			boolean isLoop = edge.isSelfLoop();
			if (isLoop) {

				internalWeight += 0.5 * weight;
			}

			abList.next();
		}

		abList = node.inEdges();

		while (abList.ok()) {

			Edge baEdge = abList.edge();
			if (baEdge.isSelfLoop()) {

				abList.next();
				continue;
			}
			double weight = edgeWeights[baEdge.index()];

			degree += weight;
			abList.next();
		}

		degrees[node.index()] = degree;
		this.internalWeights[node.index()] = internalWeight;
	}

	/**
	 * The array is recorded under the current level so buildNextLevel can still read it after the
	 * graph is replaced.
	 */
	private void loadEdgeWeights(DataProvider edgeWeights) {
		totalWeight = 0;
		this.edgeWeights = new double[graph.edgeCount()];

		EdgeCursor edges = graph.edges();

		while (edges.ok()) {
			
			Edge edge = edges.edge();

			double weight = edgeWeights.getDouble(edge);
			this.edgeWeights[edge.index()] = weight;

			if (edge.isSelfLoop()) {

				weight *= 0.5;
			}
			totalWeight += weight;
			edges.next();
		}

		weightsByLevel.put(new Integer(level), this.edgeWeights);
	}

	/**
	 * Above level 0, a node's original nodes are the union from the communities listed for it in
	 * neighbourCommunities, so buildNextLevel must have stored an entry for every node.
	 */
	private void initCommunities() {
		communityList.clear();

		int numNodes = graph.nodeCount();
		degrees = new double[numNodes];
		internalWeights = new double[numNodes];
		communities = new Community[numNodes];

		NodeCursor nodes = graph.nodes();

		while (nodes.ok()) {

			Node node = nodes.node();

			Community community = new Community(null);
			community.addNode(node);

			communities[node.index()] = community;
			communityList.add(community);

			if (level == 0) {

				Community.originalNodesOf(community).add(node);
			} else {

				ArrayList oldCommunities = (ArrayList) neighbourCommunities
						.get(node);

				Iterator oldCommunitiesIterator = oldCommunities.iterator();
				while (oldCommunitiesIterator.hasNext()) {

					Community oldCommunity = (Community) oldCommunitiesIterator.next();

					Community.originalNodesOf(community).addAll(Community.originalNodesOf(oldCommunity));
				}
			}

			accumulateNodeWeights(node);
			nodes.next();
		}
		// Cloned because insertNode and removeNode later overwrite communities entries, while
		// buildNextLevel needs each old node's initial singleton, which holds its original nodes.
		communityArraysByLevel.put(new Integer(level), communities.clone());
		communitiesByLevel.put(new Integer(level), communityList.clone());
	}

	/**
	 * Sums in/m − (tot/(2m))² over non-empty communities; with m 10, internal weight 4 and total
	 * degree 8 a community adds 0.4 − 0.16 = 0.24. A totalWeight of 0 gives 0.
	 */
	private void computeModularity() {
		double q = 0.0;
		Community community;

		for (Iterator iterator = communityList.iterator(); iterator.hasNext();) {

			community = (Community) iterator.next();

			if (totalWeight > 0 && Community.nodesOf(community).size() > 0) {

				q += Community.internalWeightOf(community) / totalWeight
						- Math.pow(Community.totalDegreeOf(community)
								/ (2 * totalWeight), 2);
			}
		}

		modularity = q;
	}

	private void buildNextLevel() {
		level++;

		communitiesByLevel.put(new Integer(level), communityList);

		HashMap idToNodeMapping = new HashMap();
		Graph newGraph = new Graph();
		double[] tmpEdgeWeights = (double[]) weightsByLevel.get(new Integer(
				level - 1));

		EdgeMap newEdgeWeights = newGraph.createEdgeMap();

		Community[] oldCommunities = (Community[]) communityArraysByLevel.get(new Integer(
				level - 1));

		int communityCount = 0;

		Iterator oldCommunitiesIterator = communityList.iterator();
		while (oldCommunitiesIterator.hasNext()) {

			Community oldCommunity = (Community) oldCommunitiesIterator.next();

			if (Community.nodesOf(oldCommunity).size() <= 0) {

				continue;
			}

			communityCount++;
		}

		// Sized by non-empty communities only; it is indexed by the new nodes' indices, so those
		// must run from zero in creation order.
		communities = new Community[communityCount];

		oldCommunitiesIterator = communityList.iterator();

		while (oldCommunitiesIterator.hasNext()) {
			Community oldCommunity = (Community) oldCommunitiesIterator.next();

			if (Community.nodesOf(oldCommunity).size() <= 0) {

				continue;
			}

			Node node = newGraph.createNode();

			communities[node.index()] = oldCommunity;

			ArrayList neighbourCommunities = new ArrayList();

			NodeCursor nodes = Community.nodesOf(oldCommunity).nodes();

			while (nodes.ok()) {

				Node oldNode = nodes.node();
				// Reads the cloned initial array of the previous level, whose entries are the
				// singletons holding each old node's original nodes.
				if (oldCommunities != null) {
					neighbourCommunities.add(oldCommunities[oldNode.index()]);
				}
				idToNodeMapping.put(oldNode, node);
				nodes.next();
			}

			this.neighbourCommunities.put(node, neighbourCommunities);
		}

		EdgeCursor edges = graph.edges();

		while (edges.ok()) {

			Edge edge = edges.edge();
			Node source = (Node) idToNodeMapping.get(edge.source());
			Node target = (Node) idToNodeMapping.get(edge.target());

			// findEdge checks both directions, so edges a→b and b→a between two communities add
			// into one edge.
			Edge oldEdge = findEdge(source, target);

			if (oldEdge == null) {

				oldEdge = newGraph.createEdge(source, target);
			}

			double weight = tmpEdgeWeights[edge.index()];

			// An edge inside one community becomes part of a self-loop; doubling offsets the
			// halving of self-loops, so an internal edge of weight 3 still adds 3 to totalWeight
			// and 6 to the degree.
			if (source.equals(target) && !edge.isSelfLoop()) {

				weight *= 2.0;
			}
			newEdgeWeights.setDouble(oldEdge, newEdgeWeights.getDouble(oldEdge)
					+ weight);
			edges.next();
		}

		graph = newGraph;

		setup(newEdgeWeights);
	}

	private Edge findEdge(Node node1, Node node2) {
		Edge edge = node1.getEdgeTo(node2);

		if (edge != null) {
			return edge;
		}
		return node1.getEdgeFrom(node2);
	}

	/**
	 * Each pass removes every node and reinserts it into the best community. After any pass with
	 * moves in the current round, the graph is collapsed. Without timeout or abort, the outer loop
	 * stops after a round whose first pass moves no node.
	 */
	private void optimizeLevel() {

		Louvain.setStopwatch(louvain, new Stopwatch());
		Flags flags = Flags.forGraph(graph);

		boolean someChange = true;

		while (someChange) {
			someChange = false;
			boolean localChange = true;

			do {
				Community[] neighbourComms;

				localChange = false;

				NodeCursor nodes = graph.nodes();

				while (nodes.ok()) {

					Node node = nodes.node();

					Community oldCommunity = communities[node.index()];

					double bestGain = 0.0;
					Community bestCommunity = oldCommunity;

					// Reset so that, when no edge leads back into the old community, removeNode
					// subtracts 0 rather than a weight left from an earlier node.
					Community.setWeightToCommunity(oldCommunity, 0.0);

					neighbourComms = collectNeighbourCommunities(node);

					// Removing first means the old community's total degree excludes this node, so
					// staying and moving are scored the same way.
					removeNode(node, oldCommunity, Community.weightToCommunityOf(oldCommunity));

					for (int i = 0; i < neighbourComms.length; i++) {

						Community neighbourCommunity = neighbourComms[i];

						// Trailing slots stay null because the array is sized by edge count, not
						// by distinct communities.
						if (neighbourCommunity == null) {
							continue;
						}
						double weight2Community = Community
								.weightToCommunityOf(neighbourCommunity);
						double gain = 0.0;

						// modularity gain of moving the node into this community
						if (neighbourCommunity == oldCommunity) {
							// Both branches compute the weight to the community minus its total
							// degree times the node's degree over 2m; for example 3 − 10·4/40 = 2.
							gain = weight2Community
									- degrees[node.index()]
									* Community.totalDegreeOf(neighbourCommunity)
									/ (2 * totalWeight);
						} else {
							gain = weight2Community
									- Community
											.totalDegreeOf(neighbourCommunity)
									* degrees[node.index()] / (2 * totalWeight);
						}

						// With a strict comparison the first community found keeps ties, and a
						// node with no positive gain returns to its old community.
						if (gain > bestGain) {
							bestGain = gain;
							bestCommunity = neighbourCommunity;
						}
					}

					insertNode(node, bestCommunity,
							Community.weightToCommunityOf(bestCommunity));

					if (bestCommunity != oldCommunity) {
						localChange = true;
					}

					// Louvain's time limit or an abort flag stops the pass early; nodes not yet
					// visited keep their communities.
					if (Louvain.getStopwatch(louvain).elapsed() > Louvain.getMaxDuration(louvain) || flags.isAborted()) {
						break;
					}

					nodes.next();
				}

				someChange = localChange || someChange;

				if (Louvain.getStopwatch(louvain).elapsed() > Louvain.getMaxDuration(louvain) || flags.isAborted()) {
					break;
				}

				if (someChange) {
					buildNextLevel();
				}

			} while (localChange);
		}
		computeModularity();
	}

	/**
	 * The first pass resets the weight and visited flag on each neighbouring community, since
	 * these shared objects carry values from earlier nodes, and counts edges. The second sums
	 * weights per community and lists each once; edges to two nodes of X and one of Y give [X, Y,
	 * null].
	 */
	private Community[] collectNeighbourCommunities(Node node) {
		int neighbouringCommunitiesCount = 0;

		EdgeCursor abList = node.edges();

		do {
			if (!abList.ok()) {
				break;
			}
			Edge edge = abList.edge();
			boolean isLoop = edge.isSelfLoop();
			if (isLoop) {
				abList.next();
				continue;
			}

			Community community = communities[edge.opposite(node).index()];

			Community.setWeightToCommunity(community, 0.0);
			Community.setVisited(community, false);
			neighbouringCommunitiesCount++;

			abList.next();
		} while (true);

		int index = 0;
		Community[] neighbourComms = new Community[neighbouringCommunitiesCount];

		abList = node.edges();

		do {
			if (!abList.ok()) {
				break;
			}

			Edge edge = abList.edge();
			if (edge.isSelfLoop()) {

				abList.next();
				continue;
			}

			Community community = communities[edge.opposite(node).index()];
			double weight2Community = edgeWeights[edge.index()];
			Community.addWeightToCommunity(community, weight2Community);

			if (!Community.isVisited(community)) {
				neighbourComms[index++] = community;

				Community.setVisited(community, true);
			}
			abList.next();
		} while (true);

		return neighbourComms;
	}

	/**
	 * Adds the node's degree to the total and its link weight plus half self-loop weight to the
	 * internal weight; removeNode reverses this, so both need the weight measured for that
	 * community.
	 */
	private void insertNode(Node node, Community community, double weight2Community) {

		communities[node.index()] = community;

		Community.setTotalDegree(community, Community.totalDegreeOf(community) + degrees[node.index()]);

		Community.setInternalWeight(community, Community.internalWeightOf(community) + weight2Community
				+ internalWeights[node.index()]);
		community.addNode(node);
	}

	private void removeNode(Node node, Community community, double weight2Comm) {

		Community.setTotalDegree(community, Community.totalDegreeOf(community) - degrees[node.index()]);

		Community.setInternalWeight(community, Community.internalWeightOf(community) - weight2Comm
				- internalWeights[node.index()]);
		communities[node.index()] = null;
		community.removeNode(node);
	}

	/**
	 * Runs from setup while every node is a singleton, so only self-loops take the first branch,
	 * adding half their weight internally and their weight once to the total, while other edges
	 * add their weight to both ends, matching degrees.
	 */
	private void accumulateCommunityWeights() {
		EdgeCursor edges = graph.edges();

		while (edges.ok()) {

			Edge edge = edges.edge();
			double weight = edgeWeights[edge.index()];
			Node source = edge.source();
			Node target = edge.target();
			Community sourceCommunity = communities[source.index()];
			Community targetCommunity = communities[target.index()];

			if (sourceCommunity == targetCommunity) {
				Community.addInternalWeight(sourceCommunity, weight / 2.0);
			} else {
				Community.addTotalDegree(targetCommunity, weight);
			}
			Community.addTotalDegree(sourceCommunity, weight);
			edges.next();
		}
	}

	/**
	 * Gives one id to all original nodes of each community in the level-1 snapshot and returns the
	 * id count; at level 0 that lookup finds nothing, so every current node gets its own id.
	 */
	private int numberCommunities(NodeMap clustering) {

		ArrayList communities = (ArrayList) communitiesByLevel
				.get(new Integer(level - 1));
		int communityId = 0;

		if (communities != null) {
			Iterator communitiesIterator = communities.iterator();
			while (communitiesIterator.hasNext()) {
				Community community = (Community) communitiesIterator.next();
				NodeCursor nodes = Community.originalNodesOf(community).nodes();
				while (nodes.ok()) {
					Node node = nodes.node();
					clustering.setInt(node, communityId);
					nodes.next();
				}
				communityId++;
			}
		} else {
			NodeCursor nodes = graph.nodes();
			while (nodes.ok()) {
				Node node = nodes.node();
				clustering.setInt(node, communityId);
				communityId++;
				nodes.next();
			}
		}
		return communityId;
	}

	/**
	 * Gives each outGraph node a leaf, then for each level from 1 upward each community adds a
	 * parent over the current top nodes of its original nodes, tracked in clustering; original
	 * nodes must belong to outGraph for clustering.get to find them.
	 */
	private void fillCommunityMap(Graph outGraph, NodeDataAcceptor communityMap) {

		NodeMap clustering = outGraph.createNodeMap();
		NodeCursor nodes = outGraph.nodes();

		while (nodes.ok()) {

			Node node = nodes.node();
			HierarchyNode inCommunity = new HierarchyNode(null);
			communityMap.set(node, inCommunity);
			clustering.set(node, inCommunity);
			nodes.next();
		}

		int commonCommunityCount = 0;

		for (int level = 1; level < this.level; level++) {

			ArrayList communities = (ArrayList) communitiesByLevel
					.get(new Integer(level));

			if (communities != null) {
				Iterator communitiesIterator = communities.iterator();
				while (communitiesIterator.hasNext()) {
					Community community = (Community) communitiesIterator.next();

					commonCommunityCount = Math.max(commonCommunityCount,
							Community.originalNodesOf(community).size());
					HierarchyNode commonCommunity = new HierarchyNode(null, true);

					NodeCursor nodes1 = Community.originalNodesOf(community).nodes();
					while (nodes1.ok()) {
						Node node = nodes1.node();

						HierarchyNode oldCommunity = (HierarchyNode) clustering
								.get(node);
						HierarchyNode finalCommunity = oldCommunity.getParent();

						// Several original nodes can share one top node; only the first links it,
						// and later ones find the parent already set.
						if (finalCommunity == null) {
							oldCommunity.setParent(commonCommunity);
						}
						clustering.set(node, commonCommunity);
						nodes1.next();
					}
				}
			}
		}

		// When no community spans all of outGraph's nodes, one extra root adopts every top node
		// still lacking a parent.
		if (commonCommunityCount < outGraph.nodeCount()) {

			HierarchyNode commonCommunity = new HierarchyNode(null, true);

			NodeCursor nodes1 = outGraph.nodes();

			while (nodes1.ok()) {

				Node node = nodes1.node();
				HierarchyNode inCommunity = (HierarchyNode) clustering.get(node);

				if (inCommunity.getParent() == null) {

					inCommunity.setParent(commonCommunity);
				}
				nodes1.next();
			}
		}
		outGraph.disposeNodeMap(clustering);
	}

	/**
	 * Meaningful only after optimize, since computeModularity runs at the end of optimizeLevel.
	 */
	static double getModularity(LouvainCommunities louvain) {
		return louvain.modularity;
	}

	static void fillCommunityMapFor(LouvainCommunities louvain, Graph outGraph,
			NodeDataAcceptor communityMap) {
		louvain.fillCommunityMap(outGraph, communityMap);
	}

	static int numberCommunitiesFor(LouvainCommunities louvain, NodeMap result) {
		return louvain.numberCommunities(result);
	}

	/**
	 * The marker is not used; this constructor only gives access to the private one.
	 */
	LouvainCommunities(Louvain louvain, Graph graph, DataProvider edgeWeights, CommunityMarker marker) {
		this(louvain, graph, edgeWeights);
	}

	static void optimize(LouvainCommunities louvain)
	{
		louvain.optimizeLevel();
	}

	/**
	 * Returns the live list, which initCommunities clears and refills whenever a level is built.
	 */
	static ArrayList getCommunities(LouvainCommunities louvain)
	{
		return louvain.communityList;
	}
}
