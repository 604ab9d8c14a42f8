/*
 * A directed edge that records its ends, its graph index and its slot in the source's outgoing
 * list. That slot lets nextOutEdge step through the source's out edges without searching.
 */
package graphs.base;

/**
 * A directed edge between two nodes of one graph.
 */
public class Edge {
	private final Node source;

	private final Node target;

	private final int index;

	/**
	 * The slot in source.outEdges at creation, which stays correct because Graph only ever appends
	 * to that list.
	 */
	private final int outPosition;

	Edge(Node source, Node target, int index, int outPosition) {
		this.source = source;
		this.target = target;
		this.index = index;
		this.outPosition = outPosition;
	}

	public Node source() {
		return source;
	}

	public Node target() {
		return target;
	}

	/**
	 * The position of the edge in its graph, from 0 to edgeCount - 1.
	 */
	public int index() {
		return index;
	}

	public boolean isSelfLoop() {
		return source == target;
	}

	/**
	 * The next outgoing edge of the source, or null after the last.
	 */
	public Edge nextOutEdge() {
		int position = outPosition + 1;
		// Example: with three out edges, the edge in slot 1 returns the one in slot 2, and the one
		// in slot 2 returns null.
		return position < source.outEdges.size() ? source.outEdges.get(position) : null;
	}

	/**
	 * No edge of this graph carries a mark.
	 */
	public boolean isFlagged() {
		return false;
	}

	/**
	 * The other end of the edge seen from the given end.
	 */
	public Node opposite(Node node) {
		// A node that is neither end yields source, and for a self loop both ends give the same
		// node.
		return node == source ? target : source;
	}
}
