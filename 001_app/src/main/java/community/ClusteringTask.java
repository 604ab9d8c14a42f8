/*
 * Runs one Algorithm on either the given graph or a private copy of it, keeping the produced node
 * map and, when requested, an evaluated ClusteringResult. run must come before fillResult, which
 * writes each node's value back to the node stored for it in mapping when a copy was made. release
 * disposes the maps and drops the graph, so it must come last. compareTo sorts tasks with a result
 * first, ordered by the negated Comparisons.compare of scores.
 */
package community;

import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeDataAcceptor;
import graphs.base.NodeMap;
import graphs.util.Comparisons;

class ClusteringTask implements Runnable, Comparable {
	private final Algorithm algorithm;

	private final boolean wantsOutput;

	private final Options settings;

	private Graph graph;

	private NodeMap mapping;

	private NodeMap resultMap;

	private ClusteringResult output;

	ClusteringTask(Algorithm algorithm, TaskSpec spec) {
		this.algorithm = algorithm;
		wantsOutput = TaskSpec.isOutputWanted(spec);
		settings = TaskSpec.getConfiguration(spec).getOptions();
		if (TaskSpec.isCopyRequired(spec)) {
			graph = new Graph();
			mapping = graph.createNodeMap();
			GraphKeys.copyGraph(TaskSpec.getGraph(spec), graph, mapping);
		} else {
			graph = TaskSpec.getGraph(spec);
			mapping = null;
		}
	}

	/**
	 * A task without output compares greater than one with output, so null outputs sort last; two
	 * null outputs compare equal.
	 */
	public int compareTo(Object obj) {
		ClusteringTask other = (ClusteringTask) obj;
		if (output == null) {
			return other.output == null ? 0 : 1;
		}
		if (other.output == null) {
			return -1;
		}
		return -Comparisons.compare(output.getScore(), other.output
				.getScore());
	}

	void fillResult(NodeDataAcceptor result) {
		NodeCursor nodes = graph.nodes();

		while (nodes.ok()) {

			Node node = nodes.node();

			if (mapping != null) {
				result.set((Node)mapping.get(node), resultMap.get(node));
			} else {
				result.set(node, resultMap.get(node));
			}
			nodes.next();
		}
	}

	ClusteringResult getResult() {
		return output;
	}

	Algorithm getAlgorithm() {
		return algorithm;
	}

	public void run() {
		resultMap = graph.createNodeMap();

		boolean success = algorithm.run(graph, resultMap, settings);
		// Output stays null unless it was requested, the algorithm reported success and evaluation
		// is enabled.
		if (wantsOutput && success && settings.isEvaluationEnabled()) {
			output = ClusteringResult.evaluate(graph, resultMap, settings);
		} else {
			output = null;
		}
	}

	void release() {
		graph.disposeNodeMap(resultMap);
		if (mapping != null) {

			graph.disposeNodeMap(mapping);
			mapping = null;
		}
		graph = null;
	}

	static Algorithm algorithmOf(ClusteringTask task) {
		return task.algorithm;
	}
}
