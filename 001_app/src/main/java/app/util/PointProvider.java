/*
 * Declares a point read through two coordinate getters.
 */
package app.util;

/**
 * A point given by its coordinates.
 */
public interface PointProvider {
  double getCenterX2();

  double getCenterY2();
}
