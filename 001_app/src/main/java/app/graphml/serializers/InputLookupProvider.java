/*
 * Captures its registry once, and the final field ties every later lookup to that same registry.
 */
package app.graphml.serializers;

/**
 * Looks up what GraphML input of a view graph needs, in its registry.
 */
class InputLookupProvider implements q.h.q.LookupProvider {
    private final GraphmlIoRegistry registry;

    InputLookupProvider(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
