/*
 * Implementations return the lower and upper bound as two separate Size2D values.
 */
package app.navigation;

import q.geom.Size2D;

/**
 * The smallest and largest size a node may take.
 */
public interface SizeConstraints {
  Size2D getMinSize();

  Size2D getMaxSize();
}
