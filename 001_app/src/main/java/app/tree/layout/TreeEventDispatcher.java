/*
 * Turns hierarchy change events into Swing TreeModelEvents for the owning tree model's listeners.
 * Each insert, remove, change or move is fired at once when no batch is open. Inside a batch,
 * opened by type 10 and closed by type 11, events are queued with a kind byte: 1 insert, 0 remove,
 * 2 change. Closing the outermost batch reorders the owner and fires a structure change if more
 * than one event was queued. It then hands the queued events to the listeners and clears both the
 * queue and the owner's index cache. Sorted models report a changed node as a removal followed by
 * an insertion at its new index.
 */
package app.tree.layout;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import graphs.base.Graph;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeSubset;

class TreeEventDispatcher implements HierarchyListener {
   /**
    * Events queued while a batch is open, in arrival order.
    */
   private List pendingEvents;
   /**
    * Depth of open batches; events are fired immediately only when it is zero.
    */
   private int suspendCount;
   private final HierarchyTreeModel owner;

   private TreeEventDispatcher(HierarchyTreeModel owner) {
      this.owner = owner;
      this.pendingEvents = new ArrayList<>();
   }

   /**
    * Each case builds its event from the path the hierarchy gives and one-element index and child
    * arrays.
    */
   public void onTreeChange(HierarchyChangeEvent change) {
      boolean compat = HierarchySupport.compatMode;
      switch(change.getType()) {
      case 10:
         // begin of a batch: queue events until the matching end
         ++this.suspendCount;
         if (!compat) {
            return;
         }
      case 11: {
         --this.suspendCount;
         // Only the end that brings the count back to zero flushes; inner ends just return.
         if (this.suspendCount != 0) {
            return;
         }

         // The owner reorders before any queued event goes out.
         this.owner.updateOrdering();
         flush: {
            collapse: {
               if (this.pendingEvents.size() > 1) {
                  // several queued events are replaced by one structure change
                  if (this.pendingEvents.size() > 500) {
                     this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.owner.getRoot()}));
                     if (!compat) {
                        break collapse;
                     }
                  }

                  // Otherwise the change is rooted at the deepest graph containing each queued
                  // event's last path component. Any component that is not a Node falls back to
                  // the root graph, graphs are folded pairwise with getCommonAncestor, and null
                  // graphs are skipped. If no graph was found, the root is used.
                  Graph common = null;
                  int count = this.pendingEvents.size();

                  for(int index = 0; index < count; ++index) {
                     Object last = ((PendingTreeEvent)this.pendingEvents.get(index)).event.getTreePath().getLastPathComponent();
                     if (compat) {
                        break;
                     }

                     if (!(last instanceof Node)) {
                        common = this.owner.hierarchy.getRootGraph();
                        break;
                     }

                     Graph graph = ((Node)last).getGraph();
                     if (common == null) {
                        common = graph;
                     } else if (graph != null) {
                        common = this.owner.hierarchy.getCommonAncestor(common, graph);
                     }
                  }

                  if (!compat) {
                     if (common != null) {
                        Object[] path = this.owner.hierarchy.getPath(common);
                        this.fireStructureChanged(new TreeModelEvent(this, new TreePath(path)));
                     } else {
                        this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.owner.getRoot()}));
                     }

                     break collapse;
                  }
               }

               // Outside compat mode, every queued event is then given to the listeners through
               // dispatchTo, in arrival order.
               int count = this.pendingEvents.size();

               for(int index = 0; index < count; ++index) {
                  ((PendingTreeEvent)this.pendingEvents.get(index)).dispatchTo(this.owner.treeListeners);
                  if (compat) {
                     break flush;
                  }
               }
            }

            // Clearing the queue and the index cache closes the batch, so the next batch starts
            // empty.
            this.pendingEvents.clear();
            this.owner.resetIndexCache();
         }

         if (!compat) {
            return;
         }
      }
      case 0: {
         Node node = (Node)change.getSubject();
         Object[] path = this.owner.hierarchy.getPath(node);
         int[] indices = new int[1];
         Object[] children = new Object[1];
         // The index is the node's position after insertion; a queued insertion is stored with
         // kind 1.
         indices[0] = HierarchyTreeModel.indexAfterInsertion(this.owner, node);
         children[0] = node;
         TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
         if (this.suspendCount == 0) {
            this.fireNodesInserted(event);
            if (!compat) {
               return;
            }
         }

         this.pendingEvents.add(new PendingTreeEvent(event, (byte)1));
         if (!compat) {
            return;
         }
      }
      case 1: {
         Node node = (Node)change.getSubject();
         Object[] path = this.owner.hierarchy.getPath(node);
         int[] indices = new int[1];
         Object[] children = new Object[1];
         children[0] = node;
         // The index is taken while the node is still in the owner's index cache, and only then is
         // its entry removed; a queued removal has kind 0.
         indices[0] = HierarchyTreeModel.indexBeforeRemoval(this.owner, node);
         this.owner.indexCache.remove(node);
         TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
         if (this.suspendCount == 0) {
            this.fireNodesRemoved(event);
            if (!compat) {
               return;
            }
         }

         this.pendingEvents.add(new PendingTreeEvent(event, (byte)0));
         if (!compat) {
            return;
         }
      }
      case 4:
         // Type 4 matters only in a sorted model, where it falls through to type 2 and takes the
         // remove-and-insert path.
         if (!HierarchyTreeModel.isSorted(this.owner)) {
            return;
         }
      case 2: {
         Node node = (Node)change.getSubject();
         Object[] path = this.owner.hierarchy.getPath(node);
         int[] indices = new int[1];
         Object[] children = new Object[1];
         // In an unsorted model the node keeps its place, so a single nodes-changed event at its
         // current index is enough.
         if (!HierarchyTreeModel.isSorted(this.owner)) {
            indices[0] = HierarchyTreeModel.indexOf(this.owner, node);
            children[0] = node;
            TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
            if (this.suspendCount == 0) {
               this.fireNodesChanged(event);
               if (!compat) {
                  return;
               }
            }

            this.pendingEvents.add(new PendingTreeEvent(event, (byte)2));
            if (!compat) {
               return;
            }
         }

         // in a sorted model the node is removed and inserted again at its new place
         this.owner.prepareRemoval(node);
         // The old index is computed after prepareRemoval, and the new index only once the removal
         // has been fired or queued.
         indices[0] = HierarchyTreeModel.indexBeforeRemoval(this.owner, node);
         children[0] = node;
         TreeModelEvent removal = new TreeModelEvent(this, path, indices, children);
         queueRemoval: {
            if (this.suspendCount == 0) {
               this.fireNodesRemoved(removal);
               if (!compat) {
                  break queueRemoval;
               }
            }

            this.pendingEvents.add(new PendingTreeEvent(removal, (byte)0));
         }

         int[] newIndices = new int[1];
         Object[] newChildren = new Object[1];
         newIndices[0] = HierarchyTreeModel.indexAfterInsertion(this.owner, node);
         newChildren[0] = node;
         TreeModelEvent insertion = new TreeModelEvent(this, path, newIndices, newChildren);
         if (this.suspendCount == 0) {
            this.fireNodesInserted(insertion);
            // The index cache is reset only after an immediate insertion; a queued one leaves the
            // reset to the batch flush.
            this.owner.resetIndexCache();
            if (!compat) {
               return;
            }
         }

         this.pendingEvents.add(new PendingTreeEvent(insertion, (byte)1));
         if (!compat) {
            return;
         }
      }
      // Types 3 and 8 move a set of nodes. Removal events use the path to the old parent taken
      // from the change, and insertions use the path of the subset's graph.
      case 3:
      case 8: {
         NodeSubset subset = (NodeSubset)change.getSubject();
         Object[] path = this.owner.hierarchy.getPathTo(change.getOldParent(), true);
         NodeCursor cursor = subset.nodes();

         // first remove the nodes from their old parent
         while(cursor.ok()) {
            Node node = cursor.node();
            this.owner.prepareRemoval(node);
            int[] indices = new int[]{HierarchyTreeModel.indexBeforeRemoval(this.owner, node)};
            Object[] children = new Object[]{node};
            TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
            queueRemoval: {
               if (this.suspendCount == 0) {
                  this.fireNodesRemoved(event);
                  if (!compat) {
                     break queueRemoval;
                  }
               }

               this.pendingEvents.add(new PendingTreeEvent(event, (byte)0));
            }

            cursor.next();
         }

         // then insert them below their new parent
         path = this.owner.hierarchy.getPath(subset.getGraph());
         cursor = subset.nodes();

         while(cursor.ok()) {
            Node node = cursor.node();
            int[] indices = new int[]{HierarchyTreeModel.indexAfterInsertion(this.owner, node)};
            Object[] children = new Object[]{node};
            TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
            queueInsertion: {
               if (this.suspendCount == 0) {
                  this.fireNodesInserted(event);
                  this.owner.resetIndexCache();
                  if (!compat) {
                     break queueInsertion;
                  }
               }

               this.pendingEvents.add(new PendingTreeEvent(event, (byte)1));
            }

            // A moved node with an inner graph also reports its descendants as inserted, through
            // fireChildrenInserted.
            if (this.owner.hierarchy.hasInnerGraph(node)) {
               this.fireChildrenInserted(node);
            }

            cursor.next();
            if (compat) {
               return;
            }
         }

         return;
      }
      // Other change types produce no tree events.
      default:
         break;
      }

   }

   /**
    * Walks the inner graph depth first. It emits one insertion per child at its indexOf position
    * under the inner graph's path and recurses into each child that has its own inner graph.
    * Events are fired or queued by the same suspend rule as elsewhere.
    */
   private void fireChildrenInserted(Node parent) {
      boolean compat = HierarchySupport.compatMode;
      Graph inner = this.owner.hierarchy.getInnerGraph(parent);
      Object[] path = this.owner.hierarchy.getPath(inner);
      int[] indices = new int[1];
      Object[] children = new Object[1];
      NodeCursor cursor = inner.nodes();

      while(cursor.ok()) {
         Node child = cursor.node();
         indices[0] = HierarchyTreeModel.indexOf(this.owner, child);
         children[0] = child;
         TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
         queueInsertion: {
            if (this.suspendCount == 0) {
               this.fireNodesInserted(event);
               if (!compat) {
                  break queueInsertion;
               }
            }

            this.pendingEvents.add(new PendingTreeEvent(event, (byte)1));
         }

         if (this.owner.hierarchy.hasInnerGraph(child)) {
            this.fireChildrenInserted(child);
         }

         cursor.next();
         if (compat) {
            break;
         }
      }

   }

   /**
    * Listeners are copied into an array before any is called, so listeners added or removed during
    * delivery do not change the current pass; a null or empty list fires nothing.
    */
   private void fireNodesInserted(TreeModelEvent event) {
      int index = 0;
      boolean compat = HierarchySupport.compatMode;
      if (this.owner.treeListeners != null && !this.owner.treeListeners.isEmpty()) {
         TreeModelListener[] snapshot = new TreeModelListener[this.owner.treeListeners.size()];
         this.owner.treeListeners.toArray(snapshot);

         do {
            if (index >= snapshot.length) {
               return;
            }

            snapshot[index].treeNodesInserted(event);
            ++index;
            if (compat) {
               break;
            }
         } while(!compat);
      }

   }

   /**
    * Same snapshot delivery as fireNodesInserted, calling treeNodesChanged.
    */
   private void fireNodesChanged(TreeModelEvent event) {
      int index = 0;
      boolean compat = HierarchySupport.compatMode;
      if (this.owner.treeListeners != null && !this.owner.treeListeners.isEmpty()) {
         TreeModelListener[] snapshot = new TreeModelListener[this.owner.treeListeners.size()];
         this.owner.treeListeners.toArray(snapshot);

         do {
            if (index >= snapshot.length) {
               return;
            }

            snapshot[index].treeNodesChanged(event);
            ++index;
            if (compat) {
               break;
            }
         } while(!compat);
      }

   }

   /**
    * Same snapshot delivery, calling treeStructureChanged.
    */
   private void fireStructureChanged(TreeModelEvent event) {
      int index = 0;
      boolean compat = HierarchySupport.compatMode;
      if (this.owner.treeListeners != null && !this.owner.treeListeners.isEmpty()) {
         TreeModelListener[] snapshot = new TreeModelListener[this.owner.treeListeners.size()];
         this.owner.treeListeners.toArray(snapshot);

         do {
            if (index >= snapshot.length) {
               return;
            }

            snapshot[index].treeStructureChanged(event);
            ++index;
            if (compat) {
               break;
            }
         } while(!compat);
      }

   }

   /**
    * Same snapshot delivery, calling treeNodesRemoved.
    */
   private void fireNodesRemoved(TreeModelEvent event) {
      int index = 0;
      boolean compat = HierarchySupport.compatMode;
      if (this.owner.treeListeners != null && !this.owner.treeListeners.isEmpty()) {
         TreeModelListener[] snapshot = new TreeModelListener[this.owner.treeListeners.size()];
         this.owner.treeListeners.toArray(snapshot);

         do {
            if (index >= snapshot.length) {
               return;
            }

            snapshot[index].treeNodesRemoved(event);
            ++index;
            if (compat) {
               break;
            }
         } while(!compat);
      }

   }

   /**
    * Package-visible entry that builds the dispatcher through the private constructor, with an
    * empty queue and no open batch.
    */
   TreeEventDispatcher(HierarchyTreeModel owner, AccessToken token) {
      this(owner);
   }
}
