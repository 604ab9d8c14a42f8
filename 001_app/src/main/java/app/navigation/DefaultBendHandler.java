package app.navigation;

/**
 * The bend handler of the default layout configuration.
 */
class DefaultBendHandler implements oJ {
}
