/*
 * Collects edges in call order for a walk from a fixed start node, and keeps queue, marked and
 * nodeMapping package-visible so walk code can use them directly.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import graphs.base.Edge;
import graphs.base.Node;

/**
 * Schedules the edges of a walk that starts at one node; marked holds the indices of nodes
 * already reached, and nodeMapping leads a node to the node it stands for.
 */
class EdgeScheduler {
  final List<Edge> queue = new ArrayList<>();
  final BitSet marked = new BitSet();
  final NodeMapping nodeMapping;
  private final Node startNode;

  EdgeScheduler(Node startNode, NodeMapping nodeMapping) {
    this.startNode = startNode;
    this.nodeMapping = nodeMapping;
  }

  void schedule(Edge edge) {
    // Appends with no duplicate check, so scheduling an edge twice queues it twice.
    queue.add(edge);
  }

  static Node getStartNode(EdgeScheduler scheduler) {
    return scheduler.startNode;
  }

  interface NodeMapping {
    Node map(Node node);
  }
}
