/*
 * Keeps two maps, child to parent and parent to child list, which setParentNode updates together.
 * A static weak map ties each graph to its hierarchy, so getInstance can find the hierarchy
 * without the graph holding a reference to it.
 */
package app.navigation.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.navigation.ViewGraph;
import graphs.base.Node;
import graphs.base.NodeCursor;

/**
 * Groups nodes of a view graph under group nodes, to any depth. Each graph has at most one.
 */
public class GroupHierarchy {
  /**
   * Weak keys let a graph and its entry be collected; constructing a second hierarchy for the same
   * graph replaces the first.
   */
  private static final Map<ViewGraph, GroupHierarchy> INSTANCES = new WeakHashMap<>();
  private final Map<Node, Node> parents = new HashMap<>();
  private final Map<Node, List<Node>> children = new HashMap<>();

  public GroupHierarchy(ViewGraph graph) {
    INSTANCES.put(graph, this);
  }

  /**
   * The hierarchy of the graph, or null if it has none.
   */
  public static GroupHierarchy getInstance(ViewGraph graph) {
    return INSTANCES.get(graph);
  }

  /**
   * Puts node into the group; the group becomes a group node.
   */
  public void setParentNode(Node node, Node group) {
    Node old = parents.put(node, group);
    // Removes the node from its previous group's list, so after a move it is listed under one
    // group only. The old group keeps its list even when that list is empty, so isGroupNode stays
    // true for it.
    if (old != null) {
      children.get(old).remove(node);
    }
    children.computeIfAbsent(group, key -> new ArrayList<>()).add(node);
  }

  public boolean isGroupNode(Node node) {
    return children.containsKey(node);
  }

  /**
   * The group the node is in, or null at the top.
   */
  public Node getParentNode(Node node) {
    return parents.get(node);
  }

  public NodeCursor getChildren(Node group) {
    return new NodeCursor(children.getOrDefault(group, List.of()));
  }

  /**
   * Whether node lies in the group, at any depth.
   */
  public boolean containsNode(Node group, Node node) {
    // Walks the parents upward from node, so a node does not count as lying in itself. Example:
    // with a in g and g in h, containsNode(h, a) checks g, then h, and returns true.
    for (Node parent = parents.get(node); parent != null; parent = parents.get(parent)) {
      if (parent == group) {
        return true;
      }
    }
    return false;
  }
}
