/*
 * setInnerGraph keeps two maps in step, linking each holder node to its inner graph and each inner
 * graph back to its holder. All path and ancestor queries climb upward through these maps: from a
 * graph to its owner node, then to the graph that node lies in. Listeners receive each fired
 * change in the order they were added.
 */
package app.tree.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import graphs.base.Graph;
import graphs.base.Node;

/**
 * Nested graphs: a root graph whose nodes may hold inner graphs, to any depth. In the tree it is
 * shown as, a graph stands at the node that holds it, and the root graph at the root.
 */
public class HierarchySupport {
   /**
    * Off: the hierarchy code takes its ordinary path.
    */
   static final boolean compatMode = false;

   private final Graph rootGraph;
   private final Map<Node, Graph> innerGraphs = new HashMap<>();
   /**
    * The reverse of innerGraphs; a graph with no entry here counts as a top graph.
    */
   private final Map<Graph, Node> owners = new HashMap<>();
   private final List<HierarchyListener> listeners = new ArrayList<>();

   public HierarchySupport(Graph rootGraph) {
      this.rootGraph = rootGraph;
   }

   public Graph getRootGraph() {
      return this.rootGraph;
   }

   /**
    * Updates both maps, so parentGraph can climb from the inner graph to the outer one.
    */
   public void setInnerGraph(Node node, Graph inner) {
      this.innerGraphs.put(node, inner);
      this.owners.put(inner, node);
   }

   public boolean hasInnerGraph(Node node) {
      return this.innerGraphs.containsKey(node);
   }

   public Graph getInnerGraph(Node node) {
      return this.innerGraphs.get(node);
   }

   /**
    * A group node is one that holds an inner graph.
    */
   public boolean isGroupNode(Node node) {
      return hasInnerGraph(node);
   }

   /**
    * The innermost graph that holds both graphs, at any depth.
    */
   public Graph getCommonAncestor(Graph first, Graph second) {
      // Collects first and all its ancestors, then walks up from second and returns the first
      // graph they share, or null if they share none. Example: if A holds node n whose inner graph
      // is B, getCommonAncestor(B, A) gives A.
      Set<Graph> ancestors = new HashSet<>();
      for (Graph graph = first; graph != null; graph = parentGraph(graph)) {
         ancestors.add(graph);
      }
      for (Graph graph = second; graph != null; graph = parentGraph(graph)) {
         if (ancestors.contains(graph)) {
            return graph;
         }
      }
      return null;
   }

   /**
    * The tree path of a graph; for a node, the path of the graph it lies in.
    */
   public Object[] getPath(Object element) {
      return getPathTo(element instanceof Node ? ((Node) element).getGraph() : element, true);
   }

   /**
    * The tree path from the root down to the element, a graph or a node, which ends the path only
    * when inclusive.
    */
   public Object[] getPathTo(Object element, boolean inclusive) {
      List<Object> path = new ArrayList<>();
      Object current = element;
      // A graph starts from its owner node; a node is its own starting point.
      Node owner = current instanceof Graph ? this.owners.get(current) : (Node) current;
      if (inclusive) {
         path.add(owner != null ? owner : current);
      }
      // Each step moves to the graph that holds the current owner and prepends that graph's owner,
      // or the graph itself once it has no owner, which ends the walk. Example: root R holds node
      // n with inner graph G; getPathTo(G, true) gives [R, n].
      while (owner != null) {
         Graph graph = owner.getGraph();
         owner = this.owners.get(graph);
         path.add(0, owner != null ? owner : graph);
      }
      return path.toArray();
   }

   public void addHierarchyListener(HierarchyListener listener) {
      this.listeners.add(listener);
   }

   public void fireHierarchyChange(HierarchyChangeEvent change) {
      // Iterates over a copy, so a listener may add listeners during delivery without disturbing
      // it.
      for (HierarchyListener listener : new ArrayList<>(this.listeners)) {
         listener.onTreeChange(change);
      }
   }

   private Graph parentGraph(Graph graph) {
      Node owner = this.owners.get(graph);
      return owner == null ? null : owner.getGraph();
   }
}
