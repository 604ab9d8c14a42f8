/*
 * Shares its registry by reference with whoever built it, and the field is final, so it never
 * changes.
 */
package app.graphml.serializers;

/**
 * Writes the open and closed states of group nodes to GraphML, with the element writers of its registry.
 */
class GroupStateSerializer implements q.h.q.m.Serializer {
    private final GraphmlIoRegistry registry;

    GroupStateSerializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
