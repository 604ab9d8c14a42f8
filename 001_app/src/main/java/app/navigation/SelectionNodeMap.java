/*
 * Stores nothing itself; every read and write goes straight to the graph's selection.
 */
package app.navigation;

import graphs.base.NodeMap;

/**
 * The selection state of the nodes of a graph, read and written as a node map.
 */
class SelectionNodeMap extends NodeMap {
  private final ViewGraph graph;

  SelectionNodeMap(ViewGraph graph) {
    this.graph = graph;
  }

  public Object get(Object node) {
    return graph.isSelected(node);
  }

  public void set(Object node, Object selected) {
    // Only Boolean.TRUE selects; null or any other value deselects the node.
    graph.setSelected(node, Boolean.TRUE.equals(selected));
  }
}
