package q.h.q.m;

/**
 * The kind of handler that writes the GraphML document itself; registries key it by this type.
 */
public interface y {
}
