package app.graphml.serializers;

/**
 * Reads spline edges from GraphML.
 */
class SplineElementReader implements ElementReader {
}
