package app.graphml.serializers;

/**
 * Makes the nodes and edges of a view graph with a label layout, during a GraphML read.
 */
class LabelLayoutElementFactory extends ViewGraphElementFactory {
}
