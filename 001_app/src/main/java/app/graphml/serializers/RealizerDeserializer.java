/*
 * Keeps the registry it was built with, and can be constructed only by code in this package.
 */
package app.graphml.serializers;

/**
 * Reads realizers from GraphML, with the element readers of its registry.
 */
class RealizerDeserializer implements q.h.q.input.Deserializer {
    private final GraphmlIoRegistry registry;

    RealizerDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
