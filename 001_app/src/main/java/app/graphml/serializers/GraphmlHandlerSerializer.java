package app.graphml.serializers;

/**
 * Writes the GraphML document of a view graph.
 */
class GraphmlHandlerSerializer implements q.h.q.m.y {
}
