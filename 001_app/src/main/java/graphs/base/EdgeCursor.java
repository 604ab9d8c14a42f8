/*
 * A cursor over an array snapshot of edges, driven by ok, edge and next.
 */
package graphs.base;

import java.util.Collection;

/**
 * Walks the edges a collection held when the cursor was made.
 */
public class EdgeCursor {
	private final Edge[] edges;

	private int position;

	EdgeCursor(Collection<Edge> edges) {
		this.edges = edges.toArray(new Edge[0]);
	}

	public boolean ok() {
		return position < edges.length;
	}

	public Edge edge() {
		// Calling edge after ok turns false throws ArrayIndexOutOfBoundsException.
		return edges[position];
	}

	public void next() {
		position++;
	}
}
