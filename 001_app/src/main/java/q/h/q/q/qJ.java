package q.h.q.q;

/**
 * The kind of handler that reads label layouts from GraphML; registries key it by this type.
 */
public interface qJ {
}
