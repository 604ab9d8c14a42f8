/*
 * Asks the graph on every call, so each answer reflects the selection at that moment.
 */
package app.navigation;

import app.util.BooleanProvider;

/**
 * True for what is selected in the graph.
 */
class NodeSelectionProvider implements BooleanProvider {
  private final ViewGraph graph;

  NodeSelectionProvider(ViewGraph graph) {
    this.graph = graph;
  }

  public boolean getBool(Object object) {
    return graph.isSelected(object);
  }
}
