/*
 * Holds a Swing tree-model event with a kind byte so it can be replayed to listeners later, and
 * dispatchTo picks the listener method from that kind.
 */
package app.tree.layout;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back during a batch. Kinds: 0 nodes removed, 1 inserted, 2 changed.
 */
class PendingTreeEvent {
   final TreeModelEvent event;
   private final byte kind;

   PendingTreeEvent(TreeModelEvent event, byte kind) {
      this.event = event;
      this.kind = kind;
   }

   void dispatchTo(List listeners) {
      if (listeners == null) {
         return;
      }
      // Iterating an array snapshot keeps this loop intact if a listener changes the list during
      // dispatch. Every element must be a TreeModelListener, or the cast fails.
      for (Object listener : listeners.toArray()) {
         TreeModelListener treeListener = (TreeModelListener)listener;
         if (this.kind == 0) {
            treeListener.treeNodesRemoved(this.event);
         } else if (this.kind == 1) {
            treeListener.treeNodesInserted(this.event);
         } else {
            treeListener.treeNodesChanged(this.event);
         }
      }
   }
}
