/*
 * Base of graph walks that fixes the graph and mode at construction, while queue starts null and
 * must be assigned before use.
 */
package app.navigation;

import java.util.ArrayList;

/**
 * A walk over a view graph in one of several modes; queue holds what is to be visited next.
 */
abstract class AbstractTraversal {
  final ViewGraph graph;
  final int mode;
  ArrayList queue;

  AbstractTraversal(ViewGraph graph, int mode) {
    this.graph = graph;
    this.mode = mode;
  }
}
