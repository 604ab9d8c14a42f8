/*
 * One registry, stored once in a final field, serves all of its realizer writes.
 */
package app.graphml.serializers;

/**
 * Writes realizers to GraphML, with the element writers of its registry.
 */
class RealizerSerializer implements q.h.q.m.Serializer {
    private final GraphmlIoRegistry registry;

    RealizerSerializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
