package app.tree.layout;

/**
 * Marks a node renderer that sizes itself to its content.
 */
public interface AutoSizeSupport {
}
