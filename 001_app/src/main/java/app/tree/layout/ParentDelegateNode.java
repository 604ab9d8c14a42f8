/*
 * Proxy renderer that answers layout and size-constraint queries by forwarding them to its active
 * renderer. Every getter and setter uses the active renderer's LayoutInfo or SizeConstraints. If
 * there is no active renderer, or it returns null, getters give neutral values and setters do
 * nothing. DefaultStyleFactory uses it to hold an open and a closed style for one node.
 */
package app.tree.layout;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import q.geom.Insets2D;
import q.geom.Size2D;
import app.navigation.NodeRenderer;
import app.navigation.ProxyNodeRenderer;
import app.navigation.SizeConstraints;

public class ParentDelegateNode extends ProxyNodeRenderer implements LayoutInfo, SizeConstraints {
   public ParentDelegateNode() {
   }

   public ParentDelegateNode(NodeRenderer source) {
      super(source);
   }

   /**
    * Copies go through the copying constructor, so a duplicate stays a ParentDelegateNode.
    */
   public NodeRenderer createCopy(NodeRenderer source) {
      return new ParentDelegateNode(source);
   }

   public Insets2D getLayoutMargin() {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         LayoutInfo info = active.getLayoutInfo();
         if (info != null) {
            return info.getLayoutMargin();
         }
      }

      // Zero margin on all sides when nothing can answer.
      return new Insets2D(0.0D, 0.0D, 0.0D, 0.0D);
   }

   public void setLayoutMargin(Insets insets) {
      this.setLayoutMargin(new Insets2D(insets));
   }

   public void setLayoutMargin(Insets2D margin) {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         LayoutInfo info = active.getLayoutInfo();
         if (info != null) {
            info.setLayoutMargin(margin);
         }
      }

   }

   public boolean isLayoutEnabled() {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         LayoutInfo info = active.getLayoutInfo();
         if (info != null) {
            return info.isLayoutEnabled();
         }
      }

      // Layout counts as disabled when nothing can answer.
      return false;
   }

   public void setLayoutEnabled(boolean enabled) {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         LayoutInfo info = active.getLayoutInfo();
         if (info != null) {
            info.setLayoutEnabled(enabled);
         }
      }

   }

   public Rectangle2D getLayoutBounds() {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         LayoutInfo info = active.getLayoutInfo();
         if (info != null) {
            return info.getLayoutBounds();
         }
      }

      // The fallback rectangle has width and height -1, so java.awt.Rectangle reports it as empty.
      return new Rectangle(0, 0, -1, -1);
   }

   public Size2D getMinSize() {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         SizeConstraints constraints = active.getSizeConstraints();
         if (constraints != null) {
            return constraints.getMinSize();
         }
      }

      return new Size2D(0.0D, 0.0D);
   }

   public Size2D getMaxSize() {
      NodeRenderer active = this.getActiveRenderer();
      if (active != null) {
         SizeConstraints constraints = active.getSizeConstraints();
         if (constraints != null) {
            return constraints.getMaxSize();
         }
      }

      // With no constraints the size is unbounded: the minimum is 0 by 0 and the maximum is
      // Double.MAX_VALUE in both directions.
      return new Size2D(Double.MAX_VALUE, Double.MAX_VALUE);
   }
}
