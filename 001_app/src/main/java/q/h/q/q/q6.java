package q.h.q.q;

/**
 * The kind of handler that reads edge label parameter models from GraphML; registries key it by this type.
 */
public interface q6 {
}
