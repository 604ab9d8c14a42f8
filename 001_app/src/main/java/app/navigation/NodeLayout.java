/*
 * An immutable rectangle: position and size are fixed at construction and can only be read back
 * through getters.
 */
package app.navigation;

/**
 * The frame of one node in a layout.
 */
public class NodeLayout {
  /**
   * Off: the snapping and configuration code takes its ordinary path.
   */
  static final boolean flag = false;

  private final double x;
  private final double y;
  private final double width;
  private final double height;

  /**
   * Values are stored without checks, so negative or NaN sizes are kept as given.
   */
  public NodeLayout(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
