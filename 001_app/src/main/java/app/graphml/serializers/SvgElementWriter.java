package app.graphml.serializers;

/**
 * Writes SVG nodes to GraphML.
 */
class SvgElementWriter implements ElementWriter {
}
