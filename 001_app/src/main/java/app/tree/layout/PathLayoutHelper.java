/*
 * Node insets provider for a view graph that asks its owning InsetsCalculator for each node's
 * insets instead of computing them itself.
 */
package app.tree.layout;

import q.geom.Insets2D;
import graphs.base.Node;
import app.navigation.ViewGraph;

class PathLayoutHelper extends NodeInsetsProvider {
   private final InsetsCalculator owner;

   PathLayoutHelper(InsetsCalculator owner, ViewGraph graph) {
      super(graph);
      this.owner = owner;
   }

   Insets2D getInsets(ViewGraph graph, Node node) {
      return this.owner.calculateInsets(graph, node);
   }
}
