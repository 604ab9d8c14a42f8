/*
 * Subclasses receive each node pair together with the axis flag and the bounds of the span the two
 * nodes share.
 */
package app.navigation;

import graphs.base.Node;

/**
 * Is handed pairs of nodes that face each other across the span from start to end.
 */
abstract class NodePairVisitor {
  protected abstract void addSnapLines(Node node1, Node node2, boolean horizontal, double start, double end);
}
