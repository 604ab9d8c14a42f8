/*
 * Declares a sink that stores one value per node.
 */
package graphs.base;

/**
 * Takes one value per node.
 */
public interface NodeDataAcceptor {
	void set(Node node, Object value);
}
