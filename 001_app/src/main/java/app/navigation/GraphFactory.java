/*
 * Supplies ViewGraph instances and nodes of a given graph, and createNode also ignores its source.
 */
package app.navigation;

import graphs.base.Graph;
import graphs.base.Node;

/**
 * Makes the graphs and nodes of a view.
 */
public class GraphFactory {
  /**
   * A new empty view graph; the source is not read here.
   */
  public Graph createGraph(Object source) {
    return new ViewGraph();
  }

  public Node createNode(Graph graph, Object source) {
    // Takes the node from the graph passed in, which need not be a ViewGraph.
    return graph.createNode();
  }
}
