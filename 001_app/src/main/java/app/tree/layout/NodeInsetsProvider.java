/*
 * Base for inset lookups bound to one view graph when constructed.
 */
package app.tree.layout;

import graphs.base.Node;
import q.geom.Insets2D;
import app.navigation.ViewGraph;

/**
 * Gives the insets of the nodes of one view graph.
 */
abstract class NodeInsetsProvider {
   final ViewGraph graph;

   NodeInsetsProvider(ViewGraph graph) {
      this.graph = graph;
   }

   /**
    * Still receives a graph argument of its own, separate from the graph fixed at construction.
    */
   abstract Insets2D getInsets(ViewGraph graph, Node node);
}
