/*
 * Constructing one registers it in a weak map keyed by the graph, which find reads. A second
 * layout for the same graph replaces the first.
 */
package app.navigation.layout;

import java.util.Map;
import java.util.WeakHashMap;

import graphs.base.Graph;

/**
 * Lays out the labels of a graph. Each graph has at most one.
 */
public class LabelLayout {
  private static final Map<Graph, LabelLayout> INSTANCES = new WeakHashMap<>();

  public LabelLayout(Graph graph) {
    INSTANCES.put(graph, this);
  }

  /**
   * The label layout of the graph, or null if it has none.
   */
  public static LabelLayout find(Graph graph) {
    return INSTANCES.get(graph);
  }
}
