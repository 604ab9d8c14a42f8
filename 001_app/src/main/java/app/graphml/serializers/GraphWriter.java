/*
 * Keeps one registry, set by the package-private constructor, so only code in this package can
 * build it.
 */
package app.graphml.serializers;

/**
 * Handles the graph data of a GraphML document, with the element writers of its registry.
 */
class GraphWriter implements q.h.q.input.InputHandler {
    private final GraphmlIoRegistry registry;

    GraphWriter(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
