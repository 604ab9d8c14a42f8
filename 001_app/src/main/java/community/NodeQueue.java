/*
 * Wraps a NodeList: offer and push both append and ignore priority, so poll follows popNode's
 * order and returns null when the list is empty.
 */
package community;

import graphs.base.Node;
import graphs.base.NodeList;

class NodeQueue implements NodeQueueApi {
	private NodeList queue;

	public NodeQueue() {
		this.queue = new NodeList();
	}

	public Node poll() {
		if (!this.queue.isEmpty()) {
			return this.queue.popNode();
		}
		return null;
	}

	public void offer(Node node, int priority) {
		this.queue.add(node);
	}

	public void push(Node node, int priority) {
		this.queue.add(node);
	}

	public boolean isEmpty() {
		return this.queue.isEmpty();
	}

	public void clear() {
		this.queue.clear();
	}
}
