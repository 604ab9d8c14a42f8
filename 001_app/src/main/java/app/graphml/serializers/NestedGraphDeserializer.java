/*
 * Keeps the registry given at construction, by reference, for every nested graph it handles.
 */
package app.graphml.serializers;

/**
 * Reads nested graphs from GraphML, with the element readers of its registry.
 */
class NestedGraphDeserializer implements q.h.q.input.Deserializer {
    private final GraphmlIoRegistry registry;

    NestedGraphDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
