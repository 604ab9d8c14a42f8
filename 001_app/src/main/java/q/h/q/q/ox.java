package q.h.q.q;

/**
 * The kind of handler that reads edge styles from GraphML; registries key it by this type.
 */
public interface ox {
}
