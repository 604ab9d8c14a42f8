/*
 * Accepts an edge only when neither its source nor its target is in the given set of new nodes.
 */
package app.navigation;

import java.util.HashSet;

import q.util.BoolFilter;

class OldEdgeFilter extends BoolFilter
{
  private final HashSet newNodes;

  OldEdgeFilter(IncrementalUpdate update, HashSet newNodes)
  {
    this.newNodes = newNodes;
  }

  /**
   * Casts without a check, so an argument that isn't an Edge throws ClassCastException.
   */
  public boolean getBool(Object obj) {
    graphs.base.Edge edge = (graphs.base.Edge)obj;
    return (!this.newNodes.contains(edge.source())) && (!this.newNodes.contains(edge.target()));
  }
}
