/*
 * Holds the registry passed in, and never reassigns it because the field is final.
 */
package app.graphml.serializers;

/**
 * Handles the node data of a GraphML document, with the element writers of its registry.
 */
class NodeWriter implements q.h.q.input.InputHandler {
    private final GraphmlIoRegistry registry;

    NodeWriter(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
