/*
 * Captures one registry at construction, and the final field keeps that choice for life.
 */
package app.graphml.serializers;

/**
 * Writes table nodes to GraphML, with the element writers of its registry.
 */
class TableSerializer implements q.h.q.m.Serializer {
    private final GraphmlIoRegistry registry;

    TableSerializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
