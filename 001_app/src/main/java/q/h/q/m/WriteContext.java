/*
 * Gives the graph being written, and writes values through write, which may throw WriteException.
 */
package q.h.q.m;

import graphs.base.Graph;

/**
 * Where a GraphML write stands: the graph written, and the writing of values.
 */
public interface WriteContext {
    Graph getGraph();

    void write(Object value) throws WriteException;
}
