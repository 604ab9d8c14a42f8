package q.h.q.input;

/**
 * Reads values of one type from GraphML.
 */
public interface Deserializer {
}
