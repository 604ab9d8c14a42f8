/*
 * A fixed group of nodes belonging to one graph.
 */
package graphs.base;

import java.util.Collection;
import java.util.List;

/**
 * Some nodes of one graph.
 */
public class NodeSubset {
	private final Graph graph;

	private final List<Node> nodes;

	public NodeSubset(Graph graph, Collection<Node> nodes) {
		this.graph = graph;
		// List.copyOf takes an immutable copy, so later changes to the given collection do not
		// show, and a null element throws NullPointerException.
		this.nodes = List.copyOf(nodes);
	}

	public Graph getGraph() {
		return graph;
	}

	public NodeCursor nodes() {
		return new NodeCursor(nodes);
	}
}
