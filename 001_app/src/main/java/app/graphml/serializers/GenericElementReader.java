package app.graphml.serializers;

/**
 * Reads generic edges from GraphML.
 */
class GenericElementReader implements ElementReader {
}
