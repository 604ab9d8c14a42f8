/*
 * Binds to one registry at construction, and the final field means the reference cannot be changed
 * afterwards.
 */
package app.graphml.serializers;

/**
 * Handles the edge data of a GraphML document, with the element writers of its registry.
 */
class EdgeWriter implements q.h.q.input.InputHandler {
    private final GraphmlIoRegistry registry;

    EdgeWriter(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
