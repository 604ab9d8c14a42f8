package q.h.q.q;

/**
 * The kind of handler that reads edge realizers from GraphML; registries key it by this type.
 */
public interface u {
}
