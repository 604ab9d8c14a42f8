/*
 * Names the provider keys that clustering reads, and copies a graph together with those providers.
 * copyGraph copies the nodes first, then the edges through the node copies, then wraps each
 * provider present so that lookups on copied elements go to their originals.
 */
package community;

import graphs.base.DataProvider;
import graphs.base.Edge;
import graphs.base.EdgeCursor;
import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys of the data providers the algorithms read from the graph.
 */
final class GraphKeys {
	static final Object EDGE_WEIGHT = "community.GraphKeys.EDGE_WEIGHT";

	static final Object NODE_WEIGHT = "community.GraphKeys.NODE_WEIGHT";

	static final Object EDGE_DIRECTEDNESS = "community.GraphKeys.EDGE_DIRECTEDNESS";

	static final Object PREFERRED_NODES = "community.GraphKeys.PREFERRED_NODES";

	/**
	 * Only providers under these four keys are carried over to the copy.
	 */
	private static final Object[] KEYS = {EDGE_WEIGHT, NODE_WEIGHT, EDGE_DIRECTEDNESS, PREFERRED_NODES};

	private GraphKeys() {
	}

	/**
	 * Copies nodes and edges of source into target; mapping leads each copied node back to its
	 * original. The providers under these keys are carried over, reading the original's values.
	 */
	static void copyGraph(Graph source, Graph target, NodeMap mapping) {
		// One map keyed by copied elements serves both nodes and edges, so each wrapper answers
		// for either kind.
		Map<Object, Object> originals = new HashMap<>();
		Map<Node, Node> copies = new HashMap<>();
		NodeCursor nodes = source.nodes();
		while (nodes.ok()) {
			Node node = nodes.node();
			Node copy = target.createNode();
			copies.put(node, copy);
			originals.put(copy, node);
			// The caller's mapping gets the same copy-to-original link as the private map.
			mapping.set(copy, node);
			nodes.next();
		}
		// Edges are copied only after all nodes, because copies must hold both ends of every edge.
		EdgeCursor edges = source.edges();
		while (edges.ok()) {
			Edge edge = edges.edge();
			// Direction and creation order are kept, so copied edge indices match those of the
			// source.
			originals.put(target.createEdge(copies.get(edge.source()), copies.get(edge.target())), edge);
			edges.next();
		}
		for (Object key : KEYS) {
			DataProvider provider = source.getDataProvider(key);
			if (provider != null) {
				// The wrapper reads the source provider at call time, so later changes to that
				// provider show through. An element not made by this copy looks up null.
				target.addDataProvider(key, new DataProvider() {
					public Object get(Object element) {
						return provider.get(originals.get(element));
					}

					public int getInt(Object element) {
						return provider.getInt(originals.get(element));
					}

					public double getDouble(Object element) {
						return provider.getDouble(originals.get(element));
					}

					public boolean getBool(Object element) {
						return provider.getBool(originals.get(element));
					}
				});
			}
		}
	}
}
