/*
 * Single-method interface; it is handed the engine on which the configuration is activated.
 */
package app.navigation;

/**
 * A part of a layout configuration that is told when the configuration becomes active.
 */
public interface qy {
  void activate(LayoutEngine engine);
}
