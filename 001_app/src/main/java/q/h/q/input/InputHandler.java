package q.h.q.input;

/**
 * Reads one kind of GraphML data.
 */
public interface InputHandler {
}
