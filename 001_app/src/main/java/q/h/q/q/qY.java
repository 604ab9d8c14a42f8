package q.h.q.q;

/**
 * The kind of handler that reads node realizers from GraphML; registries key it by this type.
 */
public interface qY {
}
