package q.m.o;

/**
 * A kind of node handler; handler maps are keyed by this type.
 */
public interface X {
}
