/*
 * Adds an open-or-closed flag to an auto-size node. Copying from another group style carries the
 * flag over; copying from any other renderer leaves the copy open.
 */
package app.tree.layout;

import app.navigation.NodeRenderer;

/**
 * The look of a group node, open or closed.
 */
class GroupNodeStyle extends AutoSizeNode {
   private boolean closed;

   GroupNodeStyle() {
   }

   GroupNodeStyle(NodeRenderer source) {
      super(source);
      if (source instanceof GroupNodeStyle) {
         this.closed = ((GroupNodeStyle)source).closed;
      }
   }

   public NodeRenderer createCopy(NodeRenderer source) {
      return new GroupNodeStyle(source);
   }

   void setClosed(boolean closed) {
      this.closed = closed;
   }
}
