package q.h.q.m;

/**
 * Writes one kind of GraphML data.
 */
public interface OutputHandler {
}
