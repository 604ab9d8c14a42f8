package app.navigation;

/**
 * Has no members; the ConfigRegistry2 constructor that takes it only forwards to the private one.
 */
final class RegistryAccess {
  private RegistryAccess() {
  }
}
