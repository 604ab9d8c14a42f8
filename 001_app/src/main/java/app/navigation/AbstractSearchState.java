/*
 * Shared state for a graph search: a work queue, a stack of pending SearchLevel entries and a
 * BitSet of visited nodes, with subclasses supplying expand.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.BitSet;

import app.navigation.layout.GroupHierarchy;

abstract class AbstractSearchState
    extends AbstractTraversal
{
  final GroupHierarchy groupInfo;
  BitSet visitedNodes;
  ArrayList pending;


  AbstractSearchState (final ViewGraph graph,
                       final GroupHierarchy groupInfo,
                       final int mode)
  {
    super (graph,
           mode);
    this.groupInfo = groupInfo;
  }

  /**
   * expand is called last, after the queue, the pending list and the BitSet sized to the node
   * count all exist.
   */
  void initState ()
  {
    queue =
        new ArrayList ();
    pending =
        new ArrayList ();
    visitedNodes =
        new BitSet (graph.getNodeCount ());
    expand ();
  }

  /**
   * A level is removed only when advance returns true; the loop stops once the queue has work or
   * no levels remain.
   */
  void popFinished ()
  {
    while (queue.isEmpty ()
        && !pending.isEmpty ())
    {
      final int topLevel =
          pending.size () - 1;
      // a level that is not yet exhausted may have refilled the queue
      if (!((SearchLevel) pending.get (topLevel)).advance ())
      {
        continue;
      }
      pending.remove (topLevel);
    }
  }

  abstract void expand ();
}
