package app.graphml.serializers;

/**
 * Writes nodes made of several realizers to GraphML.
 */
class CompositeElementWriter implements ElementWriter {
}
