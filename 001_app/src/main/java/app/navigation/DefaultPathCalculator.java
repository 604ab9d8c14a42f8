package app.navigation;

/**
 * The path calculator of the default layout configuration.
 */
class DefaultPathCalculator implements q_ {
}
