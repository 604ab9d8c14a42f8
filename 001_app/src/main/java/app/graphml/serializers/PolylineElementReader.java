package app.graphml.serializers;

/**
 * Reads polyline edges from GraphML.
 */
class PolylineElementReader implements ElementReader {
}
