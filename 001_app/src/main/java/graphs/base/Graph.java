/*
 * A directed graph that stores nodes and edges in lists ordered by creation, with providers in a
 * key map and a listener list. createNode and createEdge give each element the current list size
 * as its index, and createEdge also appends the edge to its end nodes' lists, which the edge's out
 * slot relies on. Cursors and arrays are snapshots, so later graph changes do not reach them.
 */
package graphs.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A directed graph: nodes and edges are numbered by creation, and data providers are registered
 * under keys.
 */
public class Graph {
	private final List<Node> nodes = new ArrayList<>();

	private final List<Edge> edges = new ArrayList<>();

	private final Map<Object, DataProvider> dataProviders = new HashMap<>();

	private final List<GraphListener> graphListeners = new ArrayList<>();

	public Node createNode() {
		// The index equals the count before adding, so indices run from 0 to nodeCount - 1 with no
		// gaps, and nothing here removes nodes.
		Node node = new Node(this, nodes.size());
		nodes.add(node);
		return node;
	}

	public Edge createEdge(Node source, Node target) {
		// The out slot is read before the append to source.outEdges, so it is the edge's own
		// position in that list. A self loop enters both lists of the same node.
		Edge edge = new Edge(source, target, edges.size(), source.outEdges.size());
		edges.add(edge);
		source.outEdges.add(edge);
		target.inEdges.add(edge);
		return edge;
	}

	public int nodeCount() {
		return nodes.size();
	}

	public int edgeCount() {
		return edges.size();
	}

	public NodeCursor nodes() {
		return new NodeCursor(nodes);
	}

	public EdgeCursor edges() {
		return new EdgeCursor(edges);
	}

	public Node[] getNodeArray() {
		return nodes.toArray(new Node[0]);
	}

	public Edge[] getEdgeArray() {
		return edges.toArray(new Edge[0]);
	}

	public NodeMap createNodeMap() {
		// The new map is not tied to this graph.
		return new NodeMap();
	}

	public EdgeMap createEdgeMap() {
		return new EdgeMap();
	}

	/**
	 * The map's values are dropped; it must not be used afterward.
	 */
	public void disposeNodeMap(NodeMap map) {
		map.clear();
	}

	public DataProvider getDataProvider(Object key) {
		return dataProviders.get(key);
	}

	public void addDataProvider(Object key, DataProvider provider) {
		// A second provider under the same key replaces the first.
		dataProviders.put(key, provider);
	}

	public void removeDataProvider(Object key) {
		dataProviders.remove(key);
	}

	public void addGraphListener(GraphListener listener) {
		graphListeners.add(listener);
	}

	public Iterator<GraphListener> getGraphListeners() {
		// The iterator runs over the live list, so adding a listener during iteration throws
		// ConcurrentModificationException.
		return graphListeners.iterator();
	}
}
