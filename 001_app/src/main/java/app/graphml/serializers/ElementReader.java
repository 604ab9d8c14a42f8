package app.graphml.serializers;

/**
 * Reads one kind of edge element from GraphML.
 */
public interface ElementReader {
}
