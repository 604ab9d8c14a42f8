/*
 * Holds three settings that are fixed at construction. Package code reads them through static
 * accessors that take the collector as an argument.
 */
package app.navigation;

/**
 * Settings of snap-line collection: how far lines reach past the nodes, and which kinds of lines
 * are made.
 */
class SnapLineCollector {
  /**
   * Stored as given; there is no check that the margin is non-negative.
   */
  private final double snapMargin;
  private final boolean gapSnapping;
  private final boolean centerSnapping;

  SnapLineCollector(double snapMargin, boolean gapSnapping, boolean centerSnapping) {
    this.snapMargin = snapMargin;
    this.gapSnapping = gapSnapping;
    this.centerSnapping = centerSnapping;
  }

  static double getSnapMargin(SnapLineCollector collector) {
    return collector.snapMargin;
  }

  static boolean isGapSnapping(SnapLineCollector collector) {
    return collector.gapSnapping;
  }

  static boolean isCenterSnapping(SnapLineCollector collector) {
    return collector.centerSnapping;
  }
}
