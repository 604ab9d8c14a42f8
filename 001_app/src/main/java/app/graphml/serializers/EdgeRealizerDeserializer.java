/*
 * Stores the registry as given in a final field, and a null argument is accepted and kept without
 * a check.
 */
package app.graphml.serializers;

/**
 * Reads and writes edge realizers in GraphML, with the elements of its registry (none when it is given none).
 */
class EdgeRealizerDeserializer implements q.h.q.q.u {
    private final GraphmlIoRegistry registry;

    EdgeRealizerDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
