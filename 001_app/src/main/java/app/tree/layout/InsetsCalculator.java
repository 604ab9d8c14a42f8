/*
 * Declares how the insets of one node in a view graph are computed.
 */
package app.tree.layout;

import graphs.base.Node;
import q.geom.Insets2D;
import app.navigation.ViewGraph;

/**
 * Works out the insets of a node.
 */
interface InsetsCalculator {
   Insets2D calculateInsets(ViewGraph graph, Node node);
}
