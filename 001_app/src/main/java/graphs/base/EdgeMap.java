package graphs.base;

/**
 * Values stored by edge.
 */
public class EdgeMap extends GraphMap {
}
