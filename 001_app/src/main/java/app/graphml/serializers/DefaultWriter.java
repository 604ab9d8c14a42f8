/*
 * Keeps the registry passed to its constructor in a final field, by reference, with no copy made.
 */
package app.graphml.serializers;

/**
 * Handles the graph element data of a GraphML document, with the element writers of its registry.
 */
class DefaultWriter implements q.h.q.input.InputHandler {
    private final GraphmlIoRegistry registry;

    DefaultWriter(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
