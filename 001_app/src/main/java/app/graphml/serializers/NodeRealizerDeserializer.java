/*
 * Stores whatever registry it is given, null included, with no check and no copy.
 */
package app.graphml.serializers;

/**
 * Reads and writes node realizers in GraphML, with the elements of its registry (none when it is given none).
 */
class NodeRealizerDeserializer implements q.h.q.q.qY {
    private final GraphmlIoRegistry registry;

    NodeRealizerDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
