/*
 * Adds no state or behaviour to SnapLine, so its distinct type alone marks a line as center-based.
 */
package app.navigation;

import app.geom.DoublePoint;

/**
 * A snap line through a node center, or mirrored from one.
 */
class CenterSnapLine extends SnapLine {
  CenterSnapLine(byte orientation, byte type, DoublePoint position, double from, double to, Object tag, double weight) {
    super(orientation, type, position, from, to, tag, weight);
  }
}
