package app.graphml.serializers;

/**
 * Writes one kind of realizer element to GraphML.
 */
public interface ElementWriter {
}
