/*
 * Walks one node's edges lazily and hands edges to the scheduler. Each hasNext call advances only
 * while the scheduler's queue is empty. It schedules an edge when the edge is flagged or when its
 * mapped source is the start node or is marked.
 */
package app.navigation;

final class PendingEdgeIterator
  implements EdgeStep
{
  /**
   * Created once in the constructor, so each call resumes where the previous one stopped.
   */
  private final graphs.base.EdgeCursor cursor;
  private final EdgeScheduler scheduler;

  PendingEdgeIterator(EdgeScheduler scheduler, graphs.base.Node node)
  {
    this.scheduler = scheduler;
    this.cursor = node.edges();
  }

  // Returns true once the cursor is exhausted.
  public boolean hasNext() {
    boolean flag = NodeLayout.flag;
    boolean state;
    while (true) {
      if (this.cursor.ok()) {
        state = this.scheduler.queue.isEmpty();
        if (flag) {
          break;
        }
        // The scan stops as soon as the queue is non-empty, leaving the remaining edges for later
        // calls.
        if (state) {
          graphs.base.Edge edge = this.cursor.edge();
          graphs.base.Node node = this.scheduler.nodeMapping.map(edge.source());
          if ((node == EdgeScheduler.getStartNode(this.scheduler)) || (this.scheduler.marked.get(node.index())) || (edge.isFlagged()))
          {
            this.scheduler.schedule(edge);
          }
          this.cursor.next();
          if (!flag) {
            continue;
          }
        }
      }
      // Reached when the cursor is exhausted or the queue is non-empty; only the first case makes
      // hasNext return true.
      state = this.cursor.ok();
      break;
    }
    return !state;
  }
}
