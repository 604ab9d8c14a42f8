/*
 * Cannot be instantiated from other classes, since its only constructor is private.
 */
package app.navigation;

/**
 * Has no members; it stands for the incremental update an OldEdgeFilter is made for.
 */
final class IncrementalUpdate {
  private IncrementalUpdate() {
  }
}
