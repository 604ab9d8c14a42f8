/*
 * Holds the registry given at construction, by reference and fixed, for every table it reads.
 */
package app.graphml.serializers;

/**
 * Reads table nodes from GraphML, with the element readers of its registry.
 */
class TableDeserializer implements q.h.q.input.Deserializer {
    private final GraphmlIoRegistry registry;

    TableDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
