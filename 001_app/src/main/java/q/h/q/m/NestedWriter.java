/*
 * Wraps a parent write context. The graph and every write go straight to the parent, while
 * properties set here land in this writer's own map and never reach the parent.
 */
package q.h.q.m;

import java.util.HashMap;
import java.util.Map;

import graphs.base.Graph;

/**
 * A write context inside another: it carries properties of its own and writes through the outer
 * context.
 */
public class NestedWriter implements WriteContext {
    private final WriteContext parent;
    private final Map<String, Object> properties = new HashMap<>();

    public NestedWriter(WriteContext parent) {
        this.parent = parent;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Graph getGraph() {
        return parent.getGraph();
    }

    public void write(Object value) throws WriteException {
        parent.write(value);
    }
}
