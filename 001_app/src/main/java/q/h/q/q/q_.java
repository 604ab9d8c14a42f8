package q.h.q.q;

/**
 * The kind of handler that reads groups from GraphML; registries key it by this type.
 */
public interface q_ {
}
