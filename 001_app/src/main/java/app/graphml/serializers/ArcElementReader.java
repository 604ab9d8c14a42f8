package app.graphml.serializers;

/**
 * Reads arc edges from GraphML.
 */
class ArcElementReader implements ElementReader {
}
