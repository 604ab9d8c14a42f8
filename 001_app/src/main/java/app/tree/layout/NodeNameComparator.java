/*
 * Comparator that puts plain nodes before group nodes, as the hierarchy decides. Nodes of the same
 * kind are ordered by label text with String.compareTo, so the ordering is case-sensitive.
 */
package app.tree.layout;

import java.util.Comparator;

import graphs.base.Node;
import app.navigation.ViewGraph;

class NodeNameComparator implements Comparator {
   HierarchySupport hierarchy;

   NodeNameComparator(HierarchySupport hierarchy) {
      this.hierarchy = hierarchy;
   }

   public int compare(Object first, Object second) {
      Node left = (Node)first;
      Node right = (Node)second;
      boolean leftGroup = this.hierarchy.isGroupNode(left);
      boolean rightGroup = this.hierarchy.isGroupNode(right);
      // group nodes are placed after plain nodes
      if (leftGroup && !rightGroup) {
         return 1;
      } else if (!leftGroup && rightGroup) {
         return -1;
      } else {
         // Both labels are looked up through the first node's graph, and a null left label throws
         // NullPointerException.
         String leftName = ((ViewGraph)left.getGraph()).getLabelText(left);
         String rightName = ((ViewGraph)left.getGraph()).getLabelText(right);
         // Both flags are equal by this point, so the label comparison is always the result.
         return leftGroup == rightGroup ? leftName.compareTo(rightName) : 0;
      }
   }
}
