/*
 * Requires implementations to report their bounds as an AWT integer Rectangle.
 */
package app.navigation;

import java.awt.Rectangle;

/**
 * Something drawn in a view, with its bounds.
 */
public interface Drawable {
  Rectangle getBounds();
}
