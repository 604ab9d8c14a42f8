/*
 * A mutable settings holder whose four values are plain fields with getters and setters. Nothing
 * is validated, so any angle, any distance and any combination of flags is accepted.
 */
package app.navigation;

/**
 * Places edge labels along their edge: at a default angle and distance, optionally turned with the
 * edge and flipped to stay readable.
 */
public class SmartEdgeLabelModel {
  /**
   * A new model starts with angle and distance at zero and both flags off.
   */
  private double defaultAngle;
  private double defaultDistance;
  private boolean autoRotationEnabled;
  private boolean autoFlippingEnabled;

  public double getDefaultAngle() {
    return defaultAngle;
  }

  /**
   * Stored as given; nothing here wraps or normalizes the angle.
   */
  public void setDefaultAngle(double defaultAngle) {
    this.defaultAngle = defaultAngle;
  }

  public double getDefaultDistance() {
    return defaultDistance;
  }

  public void setDefaultDistance(double defaultDistance) {
    this.defaultDistance = defaultDistance;
  }

  public boolean isAutoRotationEnabled() {
    return autoRotationEnabled;
  }

  public void setAutoRotationEnabled(boolean autoRotationEnabled) {
    this.autoRotationEnabled = autoRotationEnabled;
  }

  public boolean isAutoFlippingEnabled() {
    return autoFlippingEnabled;
  }

  public void setAutoFlippingEnabled(boolean autoFlippingEnabled) {
    this.autoFlippingEnabled = autoFlippingEnabled;
  }
}
