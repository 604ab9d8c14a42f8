/*
 * Only its own class can construct it, through the private constructor.
 */
package app.tree.layout;

/**
 * Has no members. The TreeEventDispatcher constructor that takes it only forwards its owner.
 */
final class AccessToken {
   private AccessToken() {
   }
}
