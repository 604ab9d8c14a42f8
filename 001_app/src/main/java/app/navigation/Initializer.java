/*
 * Has one abstract method, so an implementation can be written as a lambda.
 */
package app.navigation;

/**
 * Prepares a realizer when a configuration is applied to it.
 */
public interface Initializer {
  void initialize(GenericNodeRealizer realizer);
}
