/*
 * A cursor over an array snapshot of nodes, so later changes to the collection do not reach it.
 */
package graphs.base;

import java.util.Collection;

/**
 * Walks the nodes a collection held when the cursor was made.
 */
public class NodeCursor {
	private final Node[] nodes;

	private int position;

	public NodeCursor(Collection<Node> nodes) {
		this.nodes = nodes.toArray(new Node[0]);
	}

	public boolean ok() {
		return position < nodes.length;
	}

	public Node node() {
		// After ok returns false, node throws ArrayIndexOutOfBoundsException.
		return nodes[position];
	}

	public void next() {
		position++;
	}
}
