/*
 * Makes no null check on the registry, so null is stored as is and stays for the object's life.
 */
package app.graphml.serializers;

/**
 * Reads and writes group nodes in GraphML, with the elements of its registry (none when it is given none).
 */
class GroupDeserializer implements q.h.q.q.q_ {
    private final GraphmlIoRegistry registry;

    GroupDeserializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
