package app.navigation;

/**
 * The handler of plain nodes that other handlers pass on to.
 */
public class BasicHandler {
}
