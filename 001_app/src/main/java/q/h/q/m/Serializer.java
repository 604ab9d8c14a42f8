package q.h.q.m;

/**
 * Writes values of one type to GraphML.
 */
public interface Serializer {
}
