/*
 * Extends the base graph with maps from each node and edge to its realizer, filled in as elements
 * are created, plus a selection set and lists of views and drawables. New elements get a duplicate
 * of the current defaults, so a later setNodeDefaults or setEdgeDefaults does not change the
 * realizers of elements that already exist.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import graphs.base.Edge;
import graphs.base.Graph;
import graphs.base.Node;

/**
 * A graph with a realizer for each node and edge, a selection, and the views and drawables that
 * show it.
 */
public class ViewGraph extends Graph {
  private final Map<Node, NodeRenderer> nodeRealizers = new HashMap<>();
  private final Map<Edge, EdgeRealizer> edgeRealizers = new HashMap<>();
  /**
   * Backed by a hash map, so selecting an element twice keeps one entry, and deselecting an
   * element that is not selected does nothing.
   */
  private final Set<Object> selection = Collections.newSetFromMap(new HashMap<>());
  private final List<GraphView> views = new ArrayList<>();
  private final List<Drawable> drawables = new ArrayList<>();
  private NodeRenderer nodeDefaults = new BasicNodeRenderer();
  private EdgeRealizer edgeDefaults = new EdgeRealizer();

  /**
   * The new node gets a copy of the node defaults.
   */
  public Node createNode() {
    return createNode(nodeDefaults.duplicate());
  }

  /**
   * The given realizer is stored as is, not duplicated, so the caller and the node share it.
   */
  public Node createNode(NodeRenderer realizer) {
    Node node = super.createNode();
    nodeRealizers.put(node, realizer);
    return node;
  }

  /**
   * The new edge gets a copy of the edge defaults.
   */
  public Edge createEdge(Node source, Node target) {
    Edge edge = super.createEdge(source, target);
    edgeRealizers.put(edge, edgeDefaults.duplicate());
    return edge;
  }

  /**
   * Null when no realizer was stored for the node.
   */
  public NodeRenderer getRealizer(Node node) {
    return nodeRealizers.get(node);
  }

  public EdgeRealizer getRealizer(Edge edge) {
    return edgeRealizers.get(edge);
  }

  public int getNodeCount() {
    return nodeCount();
  }

  public String getLabelText(Node node) {
    // Throws NullPointerException when the node has no realizer.
    return getRealizer(node).getLabelText();
  }

  /**
   * Nodes, edges, bends, labels and ports can be selected.
   */
  public boolean isSelected(Object element) {
    return selection.contains(element);
  }

  public void setSelected(Object element, boolean selected) {
    if (selected) {
      selection.add(element);
    } else {
      selection.remove(element);
    }
  }

  public void addView(GraphView view) {
    views.add(view);
  }

  /**
   * Iterates the live list, so adding a view during iteration makes the next step throw
   * ConcurrentModificationException.
   */
  public Iterator<GraphView> getViews() {
    return views.iterator();
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  public Iterator<Drawable> getDrawables() {
    return drawables.iterator();
  }

  public NodeRenderer getNodeDefaults() {
    return nodeDefaults;
  }

  public void setNodeDefaults(NodeRenderer nodeDefaults) {
    this.nodeDefaults = nodeDefaults;
  }

  public EdgeRealizer getEdgeDefaults() {
    return edgeDefaults;
  }

  public void setEdgeDefaults(EdgeRealizer edgeDefaults) {
    this.edgeDefaults = edgeDefaults;
  }
}
