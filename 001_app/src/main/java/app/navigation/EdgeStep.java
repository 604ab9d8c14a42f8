/*
 * Has a single abstract method, so a step can be written as a lambda.
 */
package app.navigation;

/**
 * One step of edge scheduling; hasNext says whether it is done.
 */
interface EdgeStep {
  boolean hasNext();
}
