/*
 * Reads and writes go through to the node. The margin is stored on the node, and the bounds come
 * from its current bounding box, so they follow later moves.
 */
package app.tree.layout;

import java.awt.geom.Rectangle2D;

import q.geom.Insets2D;

/**
 * The layout info of a group node: its margin is the node's margin, and it is laid out in the
 * node's bounds.
 */
class GroupLayoutInfo implements LayoutInfo {
   private final AutoSizeNode node;
   /**
    * Layout is on for a new info until it is switched off.
    */
   private boolean layoutEnabled = true;

   GroupLayoutInfo(AutoSizeNode node) {
      this.node = node;
   }

   public Insets2D getLayoutMargin() {
      return this.node.getMargin();
   }

   public void setLayoutMargin(Insets2D margin) {
      this.node.setMargin(margin);
   }

   public boolean isLayoutEnabled() {
      return this.layoutEnabled;
   }

   public void setLayoutEnabled(boolean enabled) {
      this.layoutEnabled = enabled;
   }

   public Rectangle2D getLayoutBounds() {
      return this.node.getBoundingBox();
   }
}
