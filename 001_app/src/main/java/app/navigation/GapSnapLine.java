/*
 * Adds the gap bounds to SnapLine as final values.
 */
package app.navigation;

import app.geom.DoublePoint;

/**
 * A snap line in the middle of the gap between two nodes, from gapStart to gapEnd.
 */
class GapSnapLine extends SnapLine {
  final double gapStart;
  final double gapEnd;

  /**
   * Takes gapStart before gapEnd, unlike EqualGapSnapLine, so check the argument order when
   * switching between them.
   */
  GapSnapLine(byte orientation, byte type, DoublePoint position, double from, double to, Object tag, double weight,
      double gapStart, double gapEnd) {
    super(orientation, type, position, from, to, tag, weight);
    this.gapStart = gapStart;
    this.gapEnd = gapEnd;
  }
}
