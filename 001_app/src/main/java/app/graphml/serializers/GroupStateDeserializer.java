/*
 * Works through a single registry, taken once in the constructor and held in a final field.
 */
package app.graphml.serializers;

/**
 * Reads the open and closed states of group nodes from GraphML, with the element readers of its registry.
 */
class GroupStateDeserializer implements q.h.q.input.Deserializer {
    private final GraphmlIoRegistry registry;

    GroupStateDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
