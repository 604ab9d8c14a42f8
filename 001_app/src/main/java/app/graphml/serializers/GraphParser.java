/*
 * The registry is fixed when the parser is made and is never replaced for the parser's life.
 */
package app.graphml.serializers;

/**
 * Handles the graph data of a GraphML document, with the element readers of its registry.
 */
class GraphParser implements q.h.q.m.OutputHandler {
    private final GraphmlIoRegistry registry;

    GraphParser(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
