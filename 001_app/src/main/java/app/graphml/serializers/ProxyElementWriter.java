package app.graphml.serializers;

/**
 * Writes proxy nodes to GraphML.
 */
class ProxyElementWriter implements ElementWriter {
}
