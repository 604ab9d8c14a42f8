/*
 * Declares a true/false lookup for any object.
 */
package app.util;

/**
 * A yes or no answer for each object.
 */
public interface BooleanProvider {
  boolean getBool(Object object);
}
