/*
 * Has a single method, so a level can be supplied as a lambda.
 */
package app.navigation;

/**
 * One level of a search; advance refills the queue from it and says whether the level is done.
 */
interface SearchLevel {
  boolean advance();
}
