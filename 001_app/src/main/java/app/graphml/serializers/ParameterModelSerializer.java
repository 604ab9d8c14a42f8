/*
 * The constructor stores the registry without a check, so a null one is kept and carried for the
 * object's whole life.
 */
package app.graphml.serializers;

/**
 * Reads and writes the parameters of edge label models in GraphML, with the elements of its registry (none when it is given none).
 */
class ParameterModelSerializer implements q.h.q.q.q6 {
    private final GraphmlIoRegistry registry;

    ParameterModelSerializer(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
