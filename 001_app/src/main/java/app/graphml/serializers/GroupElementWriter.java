package app.graphml.serializers;

/**
 * Writes group nodes to GraphML.
 */
class GroupElementWriter implements ElementWriter {
}
