package q.h.q.q;

/**
 * The kind of handler that reads ports from GraphML; registries key it by this type.
 */
public interface o3 {
}
