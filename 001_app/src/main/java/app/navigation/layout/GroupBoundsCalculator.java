/*
 * Implementations write the new bounds into the renderer they are handed.
 */
package app.navigation.layout;

import app.navigation.NodeRenderer;

/**
 * Sets the bounds of a group node from its content.
 */
public interface GroupBoundsCalculator {
  void updateBounds(NodeRenderer node);
}
