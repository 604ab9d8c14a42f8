/*
 * Accepts any registry, including null, and keeps that reference unchanged for the object's whole
 * life.
 */
package app.graphml.serializers;

/**
 * Reads and writes edge styles in GraphML, with the elements of its registry (none when it is given none).
 */
class EdgeStyleDeserializer implements q.h.q.q.ox {
    private final GraphmlIoRegistry registry;

    EdgeStyleDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
