package q.m;

/**
 * A kind of node handler; handler maps are keyed by this type.
 */
public interface gO {
}
