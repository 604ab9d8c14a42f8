package app.graphml.serializers;

/**
 * Writes image nodes to GraphML.
 */
class ImageElementWriter implements ElementWriter {
}
