/*
 * Routes each get and set by key type, so one GraphMap can serve code that stores values for both
 * nodes and edges.
 */
package app.navigation;

import graphs.base.EdgeMap;
import graphs.base.GraphMap;
import graphs.base.Node;
import graphs.base.NodeMap;

/**
 * One map over nodes and edges: nodes go to the node map, everything else to the edge map.
 */
class CombinedGraphMap extends GraphMap {
  private final NodeMap nodeMap;
  private final EdgeMap edgeMap;

  CombinedGraphMap(NodeMap nodeMap, EdgeMap edgeMap) {
    this.nodeMap = nodeMap;
    this.edgeMap = edgeMap;
  }

  public Object get(Object key) {
    // Any non-Node key, including null, goes to the edge map.
    return key instanceof Node ? nodeMap.get(key) : edgeMap.get(key);
  }

  public void set(Object key, Object value) {
    if (key instanceof Node) {
      nodeMap.set(key, value);
    } else {
      edgeMap.set(key, value);
    }
  }
}
