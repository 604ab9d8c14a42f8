/*
 * Static helpers that read and change selection state on a ViewGraph for nodes, edges, bends,
 * labels and node ports, and that gather the contents of selected groups. Selecting or deselecting
 * a node also changes the bends of its self-loop edges. selectSubgraph feeds selection-based
 * providers into collectSubgraph, which walks the GroupHierarchy. It fills caller lists with
 * unselected nodes inside selected groups, unselected bends on edges that stay inside such groups,
 * and unselected groups that enclose selected nodes. A shared visited array, indexed by node
 * index, keeps a node from being added twice.
 */
package app.navigation;

import graphs.base.Edge;
import graphs.base.EdgeCursor;
import graphs.base.EdgeMap;
import graphs.base.GraphMap;
import graphs.base.Node;
import graphs.base.NodeCursor;
import graphs.base.NodeList;
import graphs.base.NodeMap;
import app.navigation.layout.GroupHierarchy;
import app.util.BooleanProvider;

public abstract class SelectionUtils
{
  /**
   * Null and objects of any other type give false, since instanceof fails before isSelected is
   * called.
   */
  public static boolean isSelectable (final ViewGraph graph,
                                      final Object object)
  {
    return object instanceof Node
        && graph.isSelected ((Node) object)
        || object instanceof Edge
        && graph.isSelected ((Edge) object)
        || object instanceof Bend
        && graph.isSelected ((Bend) object)
        || object instanceof Label
        && graph.isSelected ((Label) object)
        || object instanceof NodePort
        && graph.isSelected ((NodePort) object);
  }

  /**
   * Null and objects of any other type are ignored.
   */
  public static void setSelectedObject (final ViewGraph graph,
                                        final Object object,
                                        final boolean selected)
  {
    if (object instanceof Node)
    {
      graph.setSelected ((Node) object,
                         selected);
    }
    else if (object instanceof Edge)
    {
      graph.setSelected ((Edge) object,
                         selected);
    }
    else if (object instanceof Bend)
    {
      graph.setSelected ((Bend) object,
                         selected);
    }
    else if (object instanceof Label)
    {
      graph.setSelected ((Label) object,
                         selected);
    }
    else if (object instanceof NodePort)
    {
      graph.setSelected ((NodePort) object,
                         selected);
    }
  }

  /**
   * Goes through selectNode, so self-loop bends are selected as well; edges and labels are not
   * selected here.
   */
  public static void selectAll (final ViewGraph graph)
  {
    final NodeCursor nodeIt =
        graph.nodes ();
    while (nodeIt.ok ())
    {
      selectNode (graph,
                  nodeIt.node ());
      nodeIt.next ();
    }
  }

  /**
   * Only self-loop edges have their bends changed; bends on edges to other nodes keep their state.
   */
  public static void selectNode (final ViewGraph graph,
                                 final Node node)
  {
    graph.setSelected (node,
                       true);
    final EdgeCursor it =
        node.edges ();
    while (it.ok ())
    {
      final Edge currentEdge =
          it.edge ();
      if (currentEdge.isSelfLoop ())
      {
        final BendCursor bendIt =
            graph.getRealizer (currentEdge).bends ();
        while (bendIt.ok ())
        {
          graph.setSelected (bendIt.bend (),
                             true);
          bendIt.next ();
        }
      }
      it.next ();
    }
  }

  /**
   * Mirror of selectNode: clears the node and the bends of its self-loops.
   */
  public static void deselectNode (final ViewGraph graph,
                                   final Node node)
  {
    graph.setSelected (node,
                       false);
    final EdgeCursor it =
        node.edges ();
    while (it.ok ())
    {
      final Edge currentEdge =
          it.edge ();
      if (currentEdge.isSelfLoop ())
      {
        final BendCursor bendIt =
            graph.getRealizer (currentEdge).bends ();
        while (bendIt.ok ())
        {
          graph.setSelected (bendIt.bend (),
                             false);
          bendIt.next ();
        }
      }
      it.next ();
    }
  }

  public static GraphMap createGraphSelection (final ViewGraph graph)
  {
    return new CombinedGraphMap (createNodeSelector (graph),
                                 createEdgeSelector (graph));
  }

  public static NodeMap createNodeSelector (final ViewGraph graph)
  {
    return new SelectionNodeMap (graph);
  }

  public static EdgeMap createEdgeSelector (final ViewGraph graph)
  {
    return new SelectionEdgeMap (graph);
  }

  /**
   * pendingNodes and pendingBends may be null to skip that part, but enclosingGroups is added to
   * without a null check.
   */
  public static void selectSubgraph (final ViewGraph graph,
                                     final NodeList pendingNodes,
                                     final NodeList enclosingGroups,
                                     final BendList pendingBends)
  {
    collectSubgraph (graph,
                     new NodeSelectionProvider (graph),
                     new BendSelectionProvider (graph),
                     pendingNodes,
                     enclosingGroups,
                     pendingBends);
  }

  /**
   * Leaves the lists untouched when the graph has no GroupHierarchy. The visited array has one
   * slot per node, so node indices must run from zero to nodeCount minus one.
   */
  static void collectSubgraph (final ViewGraph graph,
                               final BooleanProvider nodeSelector,
                               final BooleanProvider edgeSelector,
                               final NodeList pendingNodes,
                               final NodeList enclosingGroups,
                               final BendList pendingBends)
  {
    final GroupHierarchy groupInfo =
        GroupHierarchy.getInstance (graph);
    if (null == groupInfo)
    {
      return;
    }
    final boolean[] visited =
        new boolean[graph.nodeCount ()];
    final NodeCursor nodeIt =
        graph.nodes ();
    while (nodeIt.ok ())
    {
      final Node node =
          nodeIt.node ();
      if (nodeSelector.getBool (node))
      {
        // The outer loop expands each selected group at most once. The group is marked afterwards,
        // so the ancestor walk of a selected descendant will not expand it again.
        if (groupInfo.isGroupNode (node)
            && !visited[node.index ()])
        {
          collectGroup (groupInfo,
                        graph,
                        nodeSelector,
                        edgeSelector,
                        node,
                        node,
                        pendingNodes,
                        pendingBends,
                        visited);
          visited[node.index ()] = true;
        }
        // walk up the enclosing groups that have not been handled yet
        Node pred =
            groupInfo.getParentNode (node);
        // The walk stops at the first ancestor that is not a group, belongs to another graph, or
        // was already visited. Example: selected node n lies in unselected group A, which lies in
        // selected group B. A goes to enclosingGroups, then B's contents are collected, and A and
        // B are both marked, so a second selected child of A stops the walk at once.
        while (groupInfo.isGroupNode (pred)
            && pred.getGraph () == graph
            && !visited[pred.index ()])
        {
          if (nodeSelector.getBool (pred))
          {
            collectGroup (groupInfo,
                          graph,
                          nodeSelector,
                          edgeSelector,
                          pred,
                          pred,
                          pendingNodes,
                          pendingBends,
                          visited);
          }
          else
          {
            // Unselected enclosing groups are collected here.
            enclosingGroups.add (pred);
          }
          visited[pred.index ()] = true;
          pred =
              groupInfo.getParentNode (pred);
        }
      }
      nodeIt.next ();
    }
  }

  /**
   * groupNode stays the group the search started from while currentNode descends. Each bend test
   * checks containment against groupNode, so an edge from a nested child to anywhere inside the
   * outer group still counts.
   */
  private static void collectGroup (final GroupHierarchy groupInfo,
                                    final ViewGraph graph,
                                    final BooleanProvider nodeSelector,
                                    final BooleanProvider edgeSelector,
                                    final Node groupNode,
                                    final Node currentNode,
                                    final NodeList pendingNodes,
                                    final BendList pendingBends,
                                    final boolean[] visited)
  {
    final NodeCursor groupIt =
        groupInfo.getChildren (currentNode);
    while (groupIt.ok ())
    {
      final Node currentChild =
          groupIt.node ();
      // Selected children and visited children are skipped. A child is marked visited only when it
      // is added, so nothing is marked when pendingNodes is null.
      if (null != pendingNodes && !visited[currentChild.index ()]
          && !nodeSelector.getBool (currentChild))
      {
        pendingNodes.add (currentChild);
        visited[currentChild.index ()] = true;
      }
      // Recursion happens whether or not the child group is selected, so its whole subtree is
      // scanned.
      if (groupInfo.isGroupNode (currentChild))
      {
        collectGroup (groupInfo,
                      graph,
                      nodeSelector,
                      edgeSelector,
                      groupNode,
                      currentChild,
                      pendingNodes,
                      pendingBends,
                      visited);
      }
      if (null != pendingBends)
      {
        Edge firstEdge =
            currentChild.firstOutEdge ();
        // Only outgoing edges are scanned, so an edge coming from outside the group is never
        // examined from its target side.
        while (null != firstEdge)
        {
          final EdgeRealizer realizer =
              graph.getRealizer (firstEdge);
          // only edges that stay inside the group contribute their bends
          if (realizer.bendCount () > 0
              && groupInfo.containsNode (groupNode,
                                         firstEdge.target ()))
          {
            final BendCursor bendIt =
                realizer.bends ();
            while (bendIt.ok ())
            {
              if (!edgeSelector.getBool (bendIt.bend ()))
              {
                pendingBends.add (bendIt.bend ());
              }
              bendIt.next ();
            }
          }
          firstEdge =
              firstEdge.nextOutEdge ();
        }
      }
      groupIt.next ();
    }
  }

  /**
   * True for an empty graph; returns as soon as one selected node is found.
   */
  public static boolean noNodesSelected (final ViewGraph graph)
  {
    final NodeCursor nodeCursor =
        graph.nodes ();
    while (nodeCursor.ok ())
    {
      if (graph.isSelected (nodeCursor.node ()))
      {
        return false;
      }
      nodeCursor.next ();
    }
    return true;
  }

  /**
   * Same scan over edges; true when the graph has none.
   */
  public static boolean noEdgesSelected (final ViewGraph graph)
  {
    final EdgeCursor edgeCursor =
        graph.edges ();
    while (edgeCursor.ok ())
    {
      if (graph.isSelected (edgeCursor.edge ()))
      {
        return false;
      }
      edgeCursor.next ();
    }
    return true;
  }

  private SelectionUtils ()
  {

  }
}
