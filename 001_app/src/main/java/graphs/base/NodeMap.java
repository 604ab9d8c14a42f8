/*
 * A node-keyed map whose Node overload upcasts the node to reach GraphMap.set.
 */
package graphs.base;

/**
 * Values stored by node.
 */
public class NodeMap extends GraphMap implements NodeDataAcceptor {
	@Override
	public void set(Node node, Object value) {
		set((Object) node, value);
	}
}
