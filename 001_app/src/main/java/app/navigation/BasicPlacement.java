/*
 * Keeps labels exactly where asked, since computePosition copies the point into the target and
 * isAtPosition tests exact coordinate equality.
 */
package app.navigation;

import java.awt.geom.Point2D;

import app.geom.DoublePoint;

/**
 * A placement that keeps a label where it is put, rotated by the offset angle.
 */
class BasicPlacement extends AbstractLabelPlacement {
  private final boolean autoResize;
  private final double desiredAngle;

  BasicPlacement(double rotRad, Drawable nodeBounds, boolean autoResize, double desiredAngle, Object userData) {
    super(rotRad, nodeBounds, userData);
    this.autoResize = autoResize;
    this.desiredAngle = desiredAngle;
  }

  /**
   * The target receives the position itself, and the anchor is kept.
   */
  public byte computePosition(DoublePoint position, Point2D.Double target, byte anchor) {
    target.x = position.x;
    target.y = position.y;
    // The anchor passes through unchanged, so ANCHOR_TOP in gives ANCHOR_TOP out.
    return anchor;
  }

  public boolean isAtPosition(DoublePoint position, DoublePoint second, byte anchor) {
    // The anchor plays no part here, so (1.0, 2.0) matches only (1.0, 2.0), and a null second
    // gives false.
    return position.equals(second);
  }
}
