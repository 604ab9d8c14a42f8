package app.navigation;

/**
 * The path calculator part of a layout configuration; every configuration needs one.
 */
public interface q_ {
}
