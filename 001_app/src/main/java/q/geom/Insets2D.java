/*
 * Immutable double-valued insets that can also be built from AWT integer insets.
 */
package q.geom;

import java.awt.Insets;

/**
 * Insets with double values.
 */
public class Insets2D {
  public final double left;
  public final double top;
  public final double right;
  public final double bottom;

  public Insets2D(double left, double top, double right, double bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public Insets2D(Insets insets) {
    // The AWT int fields widen to double. The order here is left, top, right, bottom, unlike AWT's
    // top-first constructor.
    this(insets.left, insets.top, insets.right, insets.bottom);
  }
}
