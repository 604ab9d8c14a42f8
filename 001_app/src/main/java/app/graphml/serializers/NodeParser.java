/*
 * Tied at construction to one registry, which the final field keeps from changing.
 */
package app.graphml.serializers;

/**
 * Handles the node data of a GraphML document, with the element readers of its registry.
 */
class NodeParser implements q.h.q.m.OutputHandler {
    private final GraphmlIoRegistry registry;

    NodeParser(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
