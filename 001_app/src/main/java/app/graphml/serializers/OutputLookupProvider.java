/*
 * Keeps one registry reference, fixed for life, that every output lookup goes through.
 */
package app.graphml.serializers;

/**
 * Looks up what GraphML output of a view graph needs, in its registry.
 */
class OutputLookupProvider implements q.h.q.LookupProvider {
    private final GraphmlIoRegistry registry;

    OutputLookupProvider(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
