package q.h.q.input;

/**
 * Where a GraphML read stands.
 */
public interface InputContext {
}
