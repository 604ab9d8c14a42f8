/*
 * Stores its registry once at construction, and the final field keeps it from being swapped later.
 */
package app.graphml.serializers;

/**
 * Handles the graph element data of a GraphML document, with the element readers of its registry.
 */
class DefaultParser implements q.h.q.m.OutputHandler {
    private final GraphmlIoRegistry registry;

    DefaultParser(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
