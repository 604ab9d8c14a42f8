/*
 * Holds compile-time constants only; the private constructor stops it from being instantiated.
 */
package app.navigation;

/**
 * Switches of the navigation component.
 */
final class NavigationFlags {
  /**
   * Off: fit content toggles between fitted and the saved view.
   */
  static final boolean alwaysFit = false;

  private NavigationFlags() {
  }
}
