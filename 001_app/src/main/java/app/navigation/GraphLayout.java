/*
 * Maps nodes to their NodeLayout in a HashMap, where setting a node again replaces its layout and
 * an unknown node gives null.
 */
package app.navigation;

import java.util.HashMap;
import java.util.Map;

import graphs.base.Node;

/**
 * The frames of the nodes of a graph.
 */
public class GraphLayout {
  private final Map<Node, NodeLayout> nodeLayouts = new HashMap<>();

  public NodeLayout getNodeLayout(Node node) {
    return nodeLayouts.get(node);
  }

  public void setNodeLayout(Node node, NodeLayout layout) {
    nodeLayouts.put(node, layout);
  }
}
