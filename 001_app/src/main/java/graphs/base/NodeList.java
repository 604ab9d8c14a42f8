/*
 * A LinkedList of nodes with added queue and cursor helpers.
 */
package graphs.base;

import java.util.LinkedList;

/**
 * A list of nodes that is also a queue: popNode takes the first one.
 */
public class NodeList extends LinkedList<Node> {
	public Node popNode() {
		// Throws NoSuchElementException when the list is empty.
		return removeFirst();
	}

	public void appendList(NodeList other) {
		addAll(other);
	}

	public NodeCursor nodes() {
		return new NodeCursor(this);
	}
}
