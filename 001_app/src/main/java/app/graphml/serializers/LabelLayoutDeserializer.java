/*
 * Accepts any registry, null included, without a check and stores it in a final field.
 */
package app.graphml.serializers;

/**
 * Reads and writes label layouts in GraphML, with the elements of its registry (none when it is given none).
 */
class LabelLayoutDeserializer implements q.h.q.q.qJ {
    private final GraphmlIoRegistry registry;

    LabelLayoutDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
