/*
 * One final registry field, set from the package-private constructor, backs every nested graph it
 * writes.
 */
package app.graphml.serializers;

/**
 * Writes nested graphs to GraphML, with the element writers of its registry.
 */
class NestedGraphSerializer implements q.h.q.m.Serializer {
    private final GraphmlIoRegistry registry;

    NestedGraphSerializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
