/*
 * Per-graph run flags: forGraph ignores its graph, and isAborted always returns false.
 */
package community;

import graphs.base.Graph;

/**
 * Run-time flags of a graph being clustered. Nothing aborts a run.
 */
final class Flags {
	private Flags() {
	}

	static Flags forGraph(Graph graph) {
		return new Flags();
	}

	boolean isAborted() {
		return false;
	}
}
