package app.graphml.serializers;

/**
 * Reads Bezier edges from GraphML.
 */
class BezierElementReader implements ElementReader {
}
