/*
 * An immutable edge point whose package-private constructor keeps code outside app.navigation from
 * creating bends.
 */
package app.navigation;

/**
 * A point an edge passes through.
 */
public class Bend {
  private final double x;
  private final double y;

  Bend(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
