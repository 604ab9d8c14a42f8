package app.graphml.serializers;

/**
 * Writes shape nodes to GraphML.
 */
class ShapeElementWriter implements ElementWriter {
}
