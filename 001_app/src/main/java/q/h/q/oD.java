package q.h.q;

/**
 * The kind of handler that reads and writes graph properties; registries key it by this type.
 */
public interface oD {
}
