package graphs.base;

/**
 * A directed edge between two nodes of one graph.
 */
public class Edge {
	private final Node source;

	private final Node target;

	private final int index;

	Edge(Node source, Node target, int index) {
		this.source = source;
		this.target = target;
		this.index = index;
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
	 * The other end of the edge seen from the given end.
	 */
	public Node opposite(Node node) {
		return node == source ? target : source;
	}
}
