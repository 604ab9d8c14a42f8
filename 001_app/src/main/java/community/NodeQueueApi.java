/*
 * Declares a priority queue of nodes with two insertion methods, polling, an emptiness check and
 * clearing.
 */
package community;

import graphs.base.Node;

/**
 * A queue of nodes with priorities.
 */
interface NodeQueueApi {
	Node poll();

	void offer(Node node, int priority);

	void push(Node node, int priority);

	boolean isEmpty();

	void clear();
}
