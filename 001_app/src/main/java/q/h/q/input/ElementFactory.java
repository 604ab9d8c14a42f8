package q.h.q.input;

/**
 * Makes the graph elements a GraphML read finds.
 */
public class ElementFactory {
}
