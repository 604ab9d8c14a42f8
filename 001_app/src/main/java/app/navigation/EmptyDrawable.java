/*
 * Returns a new zero Rectangle at (0, 0) on each call, so callers may alter it.
 */
package app.navigation;

import java.awt.Rectangle;

/**
 * Draws nothing; its bounds are empty.
 */
class EmptyDrawable implements Drawable {
  public Rectangle getBounds() {
    return new Rectangle();
  }
}
