/*
 * An immutable bundle of a graph, options and two flags for one clustering task, read through
 * static accessors.
 */
package community;

import graphs.base.Graph;

/**
 * What one clustering task works on: the graph, the options, whether it runs on a private copy and
 * whether its result is evaluated.
 */
final class TaskSpec {
	private final Graph graph;

	private final Options options;

	private final boolean copyRequired;

	private final boolean outputWanted;

	/**
	 * The two booleans are positional, with copyRequired before outputWanted, so swapping them at
	 * a call site goes unnoticed by the compiler.
	 */
	TaskSpec(Graph graph, Options options, boolean copyRequired, boolean outputWanted) {
		this.graph = graph;
		this.options = options;
		this.copyRequired = copyRequired;
		this.outputWanted = outputWanted;
	}

	Options getOptions() {
		return options;
	}

	/**
	 * The spec is its own configuration.
	 */
	static TaskSpec getConfiguration(TaskSpec spec) {
		// Returns the same instance, so the configuration and the spec are one object.
		return spec;
	}

	static Graph getGraph(TaskSpec spec) {
		return spec.graph;
	}

	static boolean isCopyRequired(TaskSpec spec) {
		return spec.copyRequired;
	}

	static boolean isOutputWanted(TaskSpec spec) {
		return spec.outputWanted;
	}
}
