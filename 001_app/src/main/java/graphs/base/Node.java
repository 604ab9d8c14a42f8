/*
 * A node of one graph that keeps its index and package-visible in and out edge lists, which
 * Graph.createEdge appends to. Cursor methods copy these lists, and lookups scan them in creation
 * order.
 */
package graphs.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of one graph, with its incoming and outgoing edges in creation order.
 */
public class Node {
	private final Graph graph;

	private final int index;

	/**
	 * Package-visible so that Graph can append to it and Edge can index into it directly.
	 */
	final List<Edge> outEdges = new ArrayList<>();

	final List<Edge> inEdges = new ArrayList<>();

	Node(Graph graph, int index) {
		this.graph = graph;
		this.index = index;
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * The position of the node in its graph, from 0 to nodeCount - 1.
	 */
	public int index() {
		return index;
	}

	public EdgeCursor outEdges() {
		return new EdgeCursor(outEdges);
	}

	public EdgeCursor inEdges() {
		return new EdgeCursor(inEdges);
	}

	/**
	 * Outgoing edges first, then incoming ones; a self loop is seen twice.
	 */
	public EdgeCursor edges() {
		// Example: a node with out edges a, b and in edge c yields a, b, c.
		List<Edge> all = new ArrayList<>(outEdges);
		all.addAll(inEdges);
		return new EdgeCursor(all);
	}

	/**
	 * The first outgoing edge, or null; Edge.nextOutEdge walks the rest.
	 */
	public Edge firstOutEdge() {
		return outEdges.isEmpty() ? null : outEdges.get(0);
	}

	/**
	 * The first edge from this node to the given one, or null.
	 */
	public Edge getEdgeTo(Node target) {
		// A linear scan in which the earliest created of several parallel edges wins.
		for (Edge edge : outEdges) {
			if (edge.target() == target) {
				return edge;
			}
		}
		return null;
	}

	/**
	 * The first edge from the given node to this one, or null.
	 */
	public Edge getEdgeFrom(Node source) {
		// Scans the incoming edges, so cost grows with the in-degree.
		for (Edge edge : inEdges) {
			if (edge.source() == source) {
				return edge;
			}
		}
		return null;
	}
}
