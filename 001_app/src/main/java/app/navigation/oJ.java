package app.navigation;

/**
 * The bend handler part of a layout configuration; every configuration needs one.
 */
public interface oJ {
}
