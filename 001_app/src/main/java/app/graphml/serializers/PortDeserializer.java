/*
 * Stores its registry reference directly, accepting null, and never replaces it afterwards.
 */
package app.graphml.serializers;

/**
 * Reads and writes node ports in GraphML, with the elements of its registry (none when it is given none).
 */
class PortDeserializer implements q.h.q.q.o3 {
    private final GraphmlIoRegistry registry;

    PortDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
