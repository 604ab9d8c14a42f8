/*
 * Immutable: every field is final and is set only by the constructor.
 */
package app.navigation;

import app.geom.DoublePoint;

/**
 * A line that moved objects snap to: its orientation and kind, a point on it, the extent from
 * from to to, the tag of the nodes it stems from, and its weight among competing lines.
 */
class SnapLine {
  final byte orientation;
  final byte type;
  /**
   * The constructor assigns the point reference without copying it, so the line shares that object
   * with the caller.
   */
  final DoublePoint position;
  final double from;
  final double to;
  final Object tag;
  final double weight;

  SnapLine(byte orientation, byte type, DoublePoint position, double from, double to, Object tag, double weight) {
    this.orientation = orientation;
    this.type = type;
    this.position = position;
    this.from = from;
    this.to = to;
    this.tag = tag;
    this.weight = weight;
  }
}
