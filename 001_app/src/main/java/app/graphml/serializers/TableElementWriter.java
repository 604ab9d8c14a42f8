package app.graphml.serializers;

/**
 * Writes table nodes to GraphML.
 */
class TableElementWriter implements ElementWriter {
}
