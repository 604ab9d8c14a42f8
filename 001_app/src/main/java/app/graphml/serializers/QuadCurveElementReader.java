package app.graphml.serializers;

/**
 * Reads quadratic curve edges from GraphML.
 */
class QuadCurveElementReader implements ElementReader {
}
