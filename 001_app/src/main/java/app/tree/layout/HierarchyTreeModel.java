/*
 * Tree children are built lazily per graph and cached, so the order the tree shows stays fixed
 * until updateOrdering clears the cache or indexAfterInsertion drops the entry for one graph. A
 * node without an inner graph is a leaf. The index cache and the static index helpers give a
 * node's position before and after a change.
 */
package app.tree.layout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;

/**
 * The graph hierarchy as a tree: the root graph at the root, and below it and below each node
 * holding an inner graph the nodes of that graph, in graph order or sorted. Hierarchy changes reach
 * the tree listeners through a TreeEventDispatcher.
 */
public class HierarchyTreeModel implements TreeModel {
   final HierarchySupport hierarchy;
   final List treeListeners = new ArrayList();
   /**
    * Indices of nodes taken before they are removed or moved.
    */
   final Map indexCache = new HashMap();
   /**
    * Cached snapshots of each graph's children, so nodes added to a graph do not appear until that
    * graph's entry is dropped.
    */
   private final Map<Graph, List<Node>> orderings = new HashMap<>();
   private final Comparator order;

   /**
    * A null order keeps the nodes in graph order.
    */
   public HierarchyTreeModel(HierarchySupport hierarchy, Comparator order) {
      this.hierarchy = hierarchy;
      this.order = order;
      // From this point on, hierarchy changes reach this model.
      hierarchy.addHierarchyListener(new TreeEventDispatcher(this, null));
   }

   public Object getRoot() {
      return this.hierarchy.getRootGraph();
   }

   public Object getChild(Object parent, int index) {
      // Call it only with a parent that is not a leaf and an index below getChildCount.
      return children(graphBelow(parent)).get(index);
   }

   public int getChildCount(Object parent) {
      Graph graph = graphBelow(parent);
      return graph == null ? 0 : children(graph).size();
   }

   public boolean isLeaf(Object node) {
      return graphBelow(node) == null;
   }

   public int getIndexOfChild(Object parent, Object child) {
      Graph graph = graphBelow(parent);
      // Returns -1 both for a leaf parent and for a child that is not in the list, as TreeModel
      // expects.
      return graph == null ? -1 : children(graph).indexOf(child);
   }

   /**
    * The hierarchy is not edited through the tree.
    */
   public void valueForPathChanged(TreePath path, Object newValue) {
   }

   public void addTreeModelListener(TreeModelListener listener) {
      this.treeListeners.add(listener);
   }

   public void removeTreeModelListener(TreeModelListener listener) {
      this.treeListeners.remove(listener);
   }

   /**
    * Drops the node orderings, so they are taken afresh from the graphs.
    */
   void updateOrdering() {
      this.orderings.clear();
   }

   void resetIndexCache() {
      this.indexCache.clear();
   }

   /**
    * Keeps the node's index as it is now, for indexBeforeRemoval.
    */
   void prepareRemoval(Node node) {
      // Must run before the node leaves its graph, while indexOf can still find it; the stored
      // index stays until resetIndexCache.
      this.indexCache.put(node, indexOf(this, node));
   }

   static boolean isSorted(HierarchyTreeModel model) {
      return model.order != null;
   }

   static int indexOf(HierarchyTreeModel model, Node node) {
      return model.children(node.getGraph()).indexOf(node);
   }

   static int indexBeforeRemoval(HierarchyTreeModel model, Node node) {
      // Falls back to the live index when prepareRemoval was not called for the node.
      Integer index = (Integer)model.indexCache.get(node);
      return index != null ? index : indexOf(model, node);
   }

   /**
    * The node's graph is ordered afresh first, so the index is the one after the change.
    */
   static int indexAfterInsertion(HierarchyTreeModel model, Node node) {
      // Example: with nodes sorted by name, adding b to a graph ordered [a, c] rebuilds the list
      // as [a, b, c] and returns 1.
      model.orderings.remove(node.getGraph());
      return indexOf(model, node);
   }

   /**
    * The graph whose nodes stand below a tree element: a graph's own, a node's inner one (null if it
    * holds none).
    */
   private Graph graphBelow(Object element) {
      // A node that holds no inner graph gives null, and that null is how leaves are recognised.
      return element instanceof Node ? this.hierarchy.getInnerGraph((Node)element) : (Graph)element;
   }

   private List<Node> children(Graph graph) {
      // Built once per graph from the node cursor in graph order, then sorted when a comparator is
      // set. List.sort is stable, so nodes that compare equal keep their graph order.
      return this.orderings.computeIfAbsent(graph, key -> {
         List<Node> nodes = new ArrayList<>();
         NodeCursor cursor = key.nodes();
         while (cursor.ok()) {
            nodes.add(cursor.node());
            cursor.next();
         }
         if (this.order != null) {
            nodes.sort(this.order);
         }
         return nodes;
      });
   }
}
