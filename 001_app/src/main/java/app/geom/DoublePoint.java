/*
 * Holds a fixed pair of double coordinates that compare, hash and print by value.
 */
package app.geom;

/**
 * An immutable point with double coordinates; equal when both coordinates are.
 */
public class DoublePoint {
  public final double x;
  public final double y;

  public DoublePoint(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public boolean equals(Object other) {
    return other instanceof DoublePoint && ((DoublePoint) other).x == x && ((DoublePoint) other).y == y;
  }

  public int hashCode() {
    // Mixes the two coordinate hashes with the factor 31, so swapped coordinates usually hash
    // apart.
    return Double.hashCode(x) * 31 + Double.hashCode(y);
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
