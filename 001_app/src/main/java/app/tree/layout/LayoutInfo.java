/*
 * Declares a node's layout state: a margin and an on/off switch that can both be read and written,
 * plus bounds that are only read.
 */
package app.tree.layout;

import java.awt.geom.Rectangle2D;

import q.geom.Insets2D;

/**
 * How a node takes part in layout: its margin, whether it is laid out, and the bounds it is laid
 * out in.
 */
public interface LayoutInfo {
   Insets2D getLayoutMargin();

   void setLayoutMargin(Insets2D margin);

   boolean isLayoutEnabled();

   void setLayoutEnabled(boolean enabled);

   Rectangle2D getLayoutBounds();
}
