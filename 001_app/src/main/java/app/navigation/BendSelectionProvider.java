/*
 * Reuses NodeSelectionProvider unchanged and only passes the graph to its constructor.
 */
package app.navigation;

/**
 * True for the bends that are selected in the graph.
 */
class BendSelectionProvider extends NodeSelectionProvider {
  BendSelectionProvider(ViewGraph graph) {
    super(graph);
  }
}
