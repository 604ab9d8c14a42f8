/*
 * Takes a registry that may be null and keeps it, unchanged, in a final field.
 */
package app.graphml.serializers;

/**
 * Reads and writes graph properties in GraphML, with the elements of its registry (none when it is given none).
 */
class PropertyHandler implements q.h.q.oD {
    private final GraphmlIoRegistry registry;

    PropertyHandler(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
