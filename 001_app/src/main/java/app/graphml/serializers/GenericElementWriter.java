package app.graphml.serializers;

/**
 * Writes generic nodes to GraphML.
 */
class GenericElementWriter implements ElementWriter {
}
