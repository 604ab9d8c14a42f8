/*
 * Extends SnapLine with three final doubles, set once, that describe the repeated gap and the
 * border.
 */
package app.navigation;

import app.geom.DoublePoint;

/**
 * A snap line that repeats the gap between gapStart and gapEnd beside the node border.
 */
class EqualGapSnapLine extends SnapLine {
  final double gapEnd;
  final double gapStart;
  final double border;

  /**
   * Takes gapEnd before gapStart, the reverse of GapSnapLine, and swapped arguments still compile.
   */
  EqualGapSnapLine(byte orientation, byte type, DoublePoint position, double from, double to, Object tag, double weight,
      double gapEnd, double gapStart, double border) {
    super(orientation, type, position, from, to, tag, weight);
    this.gapEnd = gapEnd;
    this.gapStart = gapStart;
    this.border = border;
  }
}
