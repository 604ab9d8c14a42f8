/*
 * Keeps a list of candidate points and a tolerance. findPoint scans the whole list and compares
 * Euclidean distances.
 */
package app.navigation;

import java.util.List;

import app.geom.DoublePoint;

/**
 * Finds the snap point nearest to a position, within a tolerance.
 */
class SnapPointFinder {
  private final List<DoublePoint> points;
  private final double tolerance;

  SnapPointFinder(List<DoublePoint> points, double tolerance) {
    this.points = points;
    this.tolerance = tolerance;
  }

  static double getTolerance(SnapPointFinder finder) {
    return finder.tolerance;
  }

  /**
   * The nearest point no farther than tolerance from (x, y), or null.
   */
  static DoublePoint findPoint(SnapPointFinder finder, double x, double y, double tolerance) {
    DoublePoint nearest = null;
    // Starting from the tolerance means farther points never win. Because the test is <=, a later
    // point at equal distance replaces an earlier one. Example: with tolerance 5 and two points
    // both at distance 3, the second point is returned.
    double nearestDistance = tolerance;
    for (DoublePoint point : finder.points) {
      double distance = Math.hypot(point.x - x, point.y - y);
      if (distance <= nearestDistance) {
        nearest = point;
        nearestDistance = distance;
      }
    }
    return nearest;
  }
}
