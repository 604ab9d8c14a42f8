package app.graphml.serializers;

/**
 * Makes the nodes and edges of a view graph, with their realizers, during a GraphML read.
 */
class ViewGraphElementFactory extends q.h.q.input.ElementFactory {
}
