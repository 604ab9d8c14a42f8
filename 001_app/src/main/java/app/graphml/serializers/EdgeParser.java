/*
 * Holds a single registry reference, fixed at construction and used as given, without a null
 * check.
 */
package app.graphml.serializers;

/**
 * Handles the edge data of a GraphML document, with the element readers of its registry.
 */
class EdgeParser implements q.h.q.m.OutputHandler {
    private final GraphmlIoRegistry registry;

    EdgeParser(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
