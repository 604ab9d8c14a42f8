/*
 * Tests Louvain community detection through ClusteringTask on two small graphs whose natural split
 * is known. It also covers two internal-edge metrics and the mode check of PriorityBasedAlgorithm.
 * Each task runs, then copies its community numbers into a node map of the original graph. Nodes
 * that belong together must share a number, and the two groups must have different numbers.
 */
package community;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import graphs.base.Edge;
import graphs.base.EdgeMap;
import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeMap;

import org.junit.jupiter.api.Test;

class LouvainCommunitiesTest {
	/** Two cliques of four nodes joined by one edge; the first clique's edges weigh 2. */
	private static Node[] twoCliques(Graph graph) {
		Node[] nodes = new Node[8];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = graph.createNode();
		}
		// The weights are handed over as the graph's EDGE_WEIGHT data provider, which is
		// registered below.
		EdgeMap weights = graph.createEdgeMap();
		for (int clique = 0; clique < 2; clique++) {
			for (int i = 0; i < 4; i++) {
				for (int j = i + 1; j < 4; j++) {
					Edge edge = graph.createEdge(nodes[4 * clique + i], nodes[4 * clique + j]);
					weights.setDouble(edge, clique == 0 ? 2.0 : 1.0);
				}
			}
		}
		weights.setDouble(graph.createEdge(nodes[3], nodes[4]), 1.0);
		graph.addDataProvider(GraphKeys.EDGE_WEIGHT, weights);
		return nodes;
	}

	/**
	 * Nodes 1 to 3 must share node 0's community, nodes 5 to 7 must share node 4's, and the two
	 * communities must differ.
	 */
	private static void assertCliquesSeparated(Node[] nodes, NodeMap communities) {
		for (int i = 1; i < 4; i++) {
			assertEquals(communities.getInt(nodes[0]), communities.getInt(nodes[i]));
			assertEquals(communities.getInt(nodes[4]), communities.getInt(nodes[4 + i]));
		}
		assertNotEquals(communities.getInt(nodes[0]), communities.getInt(nodes[4]));
	}

	@Test
	void taskOnCopyWritesResultToOriginalNodes() {
		Graph graph = new Graph();
		Node[] nodes = twoCliques(graph);
		ClusteringTask task = new ClusteringTask(new LouvainModularityAlgorithm(null), new TaskSpec(graph, new Options(), true, true));
		task.run();
		NodeMap communities = graph.createNodeMap();
		task.fillResult(communities);

		// The split is checked first. The score after it, 12/13, is the plain share of edges
		// inside a cluster; counting the weights would give 18 of 19 instead.
		assertCliquesSeparated(nodes, communities);
		// one edge of 13 leaves its cluster
		assertEquals(12.0 / 13.0, task.getResult().getScore(), 1e-9);
	}

	@Test
	void pathOfThreeAndStarOfThreeSplitAtTheEdgeBetweenThem() {
		Graph graph = new Graph();
		Node[] nodes = new Node[6];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = graph.createNode();
		}
		int[][] edges = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 4 }, { 3, 5 } };
		for (int[] edge : edges) {
			graph.createEdge(nodes[edge[0]], nodes[edge[1]]);
		}
		// No weight provider is registered here. The cut falls at edge 2-3, between the path 0-1-2
		// and the star around 3.
		ClusteringTask task = new ClusteringTask(new LouvainModularityAlgorithm(null), new TaskSpec(graph, new Options(), true, true));
		task.run();
		NodeMap communities = graph.createNodeMap();
		task.fillResult(communities);

		for (int i = 1; i < 3; i++) {
			assertEquals(communities.getInt(nodes[0]), communities.getInt(nodes[i]));
			assertEquals(communities.getInt(nodes[3]), communities.getInt(nodes[3 + i]));
		}
		assertNotEquals(communities.getInt(nodes[0]), communities.getInt(nodes[3]));
	}

	@Test
	void internalEdgeMetrics() {
		Graph graph = new Graph();
		Node a = graph.createNode();
		Node b = graph.createNode();
		Node c = graph.createNode();
		graph.createEdge(a, b);
		graph.createEdge(b, c);
		graph.createEdge(c, c);
		NodeMap clusters = graph.createNodeMap();
		clusters.setInt(c, 1);

		// a and b keep the map's default cluster 0 and c has cluster 1. So a-b and the self-loop
		// c-c are internal while b-c is not, giving two internal edges. Averaged over all three
		// edges that is 2/3, and an empty edge array gives 0 rather than dividing by zero.
		assertEquals(2.0, MetricFactory.INTERNAL_EDGES.evaluate(graph.getEdgeArray(), clusters, 2));
		assertEquals(2.0 / 3.0, MetricFactory.AVERAGE_INTERNAL_EDGES.evaluate(graph.getEdgeArray(), clusters, 2));
		assertEquals(0.0, MetricFactory.AVERAGE_INTERNAL_EDGES.evaluate(new Edge[0], clusters, 2));
	}

	@Test
	void priorityModeMustBeStrictOrRelaxed() {
		// A mode byte of 2 is refused with IllegalArgumentException at construction time.
		assertThrows(IllegalArgumentException.class, () -> new PriorityBasedAlgorithm(new LouvainModularityAlgorithm(null), (byte) 2));
	}
}
