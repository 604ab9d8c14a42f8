package q.h.q;

/**
 * Looks up what a GraphML reader or writer needs; registries ask their providers in turn.
 */
public interface LookupProvider {
}
