package q.h.q.m;

/**
 * A label model for GraphML output; registries key it by this type.
 */
public interface C {
}
