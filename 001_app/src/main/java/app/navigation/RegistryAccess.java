/*
 * Its only constructor is private, so no other class can create one.
 */
package app.navigation;

/**
 * Has no members; the ConfigRegistry and ConfigRegistry2 constructors that take it only forward to
 * the private ones.
 */
final class RegistryAccess {
  private RegistryAccess() {
  }
}
