/*
 * Tests SelectionUtils on small view graphs. The first test covers selecting a node and the bends
 * that go with it; the second covers gathering the unselected members, enclosing groups and inner
 * bends of a selected group. Each test builds its graph, sets the selection and checks the
 * helpers' answers.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphs.base.Edge;
import graphs.base.Node;

import org.junit.jupiter.api.Test;

class SelectionUtilsTest {
	@Test
	void selectingNodeTakesItsSelfLoopBendsOnly() {
		ViewGraph graph = new ViewGraph();
		Node node = graph.createNode();
		Node other = graph.createNode();
		Edge loop = graph.createEdge(node, node);
		Bend loopBend = graph.getRealizer(loop).appendBend(1, 2);
		Bend edgeBend = graph.getRealizer(graph.createEdge(node, other)).appendBend(3, 4);

		assertTrue(SelectionUtils.noNodesSelected(graph));
		SelectionUtils.selectNode(graph, node);

		assertTrue(SelectionUtils.isSelectable(graph, node));
		// Only the bend of the node's self-loop counts. The bend on the edge to the other node
		// does not, and an object that is not a graph element is refused.
		assertTrue(SelectionUtils.isSelectable(graph, loopBend));
		assertFalse(SelectionUtils.isSelectable(graph, edgeBend));
		assertFalse(SelectionUtils.isSelectable(graph, other));
		assertFalse(SelectionUtils.isSelectable(graph, "not a graph element"));
		assertTrue(SelectionUtils.createGraphSelection(graph).getBool(node));
		// Selecting the node leaves its self-loop edge unselected.
		assertTrue(SelectionUtils.noEdgesSelected(graph));

		SelectionUtils.setSelectedObject(graph, loop, true);
		// Once the node is deselected, its loop bend stops counting, although the loop edge itself
		// is still selected.
		SelectionUtils.deselectNode(graph, node);

		assertTrue(SelectionUtils.noNodesSelected(graph));
		assertFalse(SelectionUtils.isSelectable(graph, loopBend));
		assertFalse(SelectionUtils.noEdgesSelected(graph));
	}

	@Test
	void subgraphCollectsUnselectedMembersOfSelectedGroups() {
		ViewGraph graph = new ViewGraph();
		Node group = graph.createNode();
		Node inner = graph.createNode();
		Node innerToo = graph.createNode();
		Node outer = graph.createNode();
		app.navigation.layout.GroupHierarchy hierarchy = new app.navigation.layout.GroupHierarchy(graph);
		hierarchy.setParentNode(inner, group);
		hierarchy.setParentNode(innerToo, group);
		hierarchy.setParentNode(group, outer);
		Bend bend = graph.getRealizer(graph.createEdge(inner, innerToo)).appendBend(0, 0);
		graph.setSelected(group, true);

		graphs.base.NodeList pending = new graphs.base.NodeList();
		graphs.base.NodeList enclosing = new graphs.base.NodeList();
		BendList bends = new BendList();
		// With only the group selected, its two children land in pending, its parent outer lands
		// in enclosing, and the bend of the edge between the children lands in bends.
		SelectionUtils.selectSubgraph(graph, pending, enclosing, bends);

		assertTrue(pending.containsAll(java.util.List.of(inner, innerToo)) && pending.size() == 2);
		assertTrue(enclosing.contains(outer) && enclosing.size() == 1);
		assertTrue(bends.contains(bend) && bends.size() == 1);

		// a selected member of the group collects nothing the group has not
		graph.setSelected(inner, true);
		bends = new BendList();
		// Fresh lists are passed, so the second count reflects this call alone.
		SelectionUtils.selectSubgraph(graph, new graphs.base.NodeList(), new graphs.base.NodeList(), bends);
		assertTrue(bends.contains(bend) && bends.size() == 1);
	}
}
