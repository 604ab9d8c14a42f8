package graphs.base;

/**
 * Listens to a graph; a graph hands its listeners on to graphs made from it.
 */
public interface GraphListener {
}
