package app.tree.layout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;

/**
 * The graph hierarchy as a tree: the root graph at the root, and below each graph its nodes, in
 * graph order or sorted. Hierarchy changes reach the tree listeners through a TreeEventDispatcher.
 */
class HierarchyTreeModel {
   final HierarchySupport hierarchy;
   final List treeListeners = new ArrayList();
   /**
    * Indices of nodes taken before they are removed or moved.
    */
   final Map indexCache = new HashMap();
   private final Map<Graph, List<Node>> orderings = new HashMap<>();
   private final Comparator order;

   /**
    * A null order keeps the nodes in graph order.
    */
   HierarchyTreeModel(HierarchySupport hierarchy, Comparator order) {
      this.hierarchy = hierarchy;
      this.order = order;
      hierarchy.addHierarchyListener(new TreeEventDispatcher(this, null));
   }

   Object getRoot() {
      return this.hierarchy.getRootGraph();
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
      this.indexCache.put(node, indexOf(this, node));
   }

   static boolean isSorted(HierarchyTreeModel model) {
      return model.order != null;
   }

   static int indexOf(HierarchyTreeModel model, Node node) {
      return model.children(node.getGraph()).indexOf(node);
   }

   static int indexBeforeRemoval(HierarchyTreeModel model, Node node) {
      Integer index = (Integer)model.indexCache.get(node);
      return index != null ? index : indexOf(model, node);
   }

   /**
    * The node's graph is ordered afresh first, so the index is the one after the change.
    */
   static int indexAfterInsertion(HierarchyTreeModel model, Node node) {
      model.orderings.remove(node.getGraph());
      return indexOf(model, node);
   }

   private List<Node> children(Graph graph) {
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
