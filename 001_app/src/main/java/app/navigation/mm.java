package app.navigation;

/**
 * One of the optional parts a layout configuration holds, keyed by this type.
 */
public interface mm {
}
