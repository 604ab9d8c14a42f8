/*
 * Ignores all inputs, and the offset and bounds go only to the base class.
 */
package app.navigation;

import java.awt.geom.Point2D;

import app.geom.DoublePoint;

/**
 * A placement that places nothing: no position is ever at it, and the target is left untouched.
 */
class EmptyPlacement extends AbstractLabelPlacement {
  EmptyPlacement(double offset, Drawable bounds) {
    super(offset, bounds);
  }

  public byte computePosition(DoublePoint position, Point2D.Double target, byte anchor) {
    // Returns ANCHOR_AUTO whatever anchor is passed, so ANCHOR_TOP in still gives ANCHOR_AUTO out.
    return ANCHOR_AUTO;
  }

  public boolean isAtPosition(DoublePoint position, DoublePoint second, byte anchor) {
    return false;
  }
}
