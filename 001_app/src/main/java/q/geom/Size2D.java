/*
 * An immutable width-and-height pair with getters.
 */
package q.geom;

/**
 * A width and a height.
 */
public class Size2D {
  private final double width;
  private final double height;

  public Size2D(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
