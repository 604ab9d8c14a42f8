/*
 * Stores nothing itself; every read and write goes straight to the graph's selection.
 */
package app.navigation;

import graphs.base.EdgeMap;

/**
 * The selection state of the edges of a graph, read and written as an edge map.
 */
class SelectionEdgeMap extends EdgeMap {
  private final ViewGraph graph;

  SelectionEdgeMap(ViewGraph graph) {
    this.graph = graph;
  }

  public Object get(Object edge) {
    return graph.isSelected(edge);
  }

  public void set(Object edge, Object selected) {
    // Only Boolean.TRUE selects; null or any other value deselects the edge.
    graph.setSelected(edge, Boolean.TRUE.equals(selected));
  }
}
