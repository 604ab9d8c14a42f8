/*
 * Tests how HierarchyTreeModel passes hierarchy changes on to Swing tree listeners. A change made
 * outside a batch reaches a JTree at once. Changes made between event types 10 and 11 are held
 * back: a single held change is replayed alone, and several are merged into one structure change
 * of the root. Batches nest, and only the outermost close releases the held events.
 */
package app.tree.layout;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.jupiter.api.Test;

import graphs.base.Graph;
import graphs.base.Node;

class TreeEventDispatcherTest {
	private final Graph root = new Graph();
	private final Node first = root.createNode();
	private final Node second = root.createNode();
	private final HierarchySupport hierarchy = new HierarchySupport(root);
	private final HierarchyTreeModel model = new HierarchyTreeModel(hierarchy, null);
	private final List<String> received = new ArrayList<>();
	private final List<TreeModelEvent> events = new ArrayList<>();

	TreeEventDispatcherTest() {
		// The listener records each callback's name and its event, in arrival order.
		model.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent event) {
				received.add("changed");
				events.add(event);
			}

			public void treeNodesInserted(TreeModelEvent event) {
				received.add("inserted");
				events.add(event);
			}

			public void treeNodesRemoved(TreeModelEvent event) {
				received.add("removed");
				events.add(event);
			}

			public void treeStructureChanged(TreeModelEvent event) {
				received.add("structure");
				events.add(event);
			}
		});
	}

	private void change(int type, Object subject) {
		hierarchy.fireHierarchyChange(new HierarchyChangeEvent(type, subject, null));
	}

	@Test
	void aTreeOnTheModelShowsANodeInsertedOutsideABatch() {
		JTree tree = new JTree(model);
		Node third = root.createNode();

		change(0, third);

		// Row 3 follows the expanded root, first and second, so the inserted node shows up in the
		// tree straight away.
		assertEquals(third, tree.getPathForRow(3).getLastPathComponent());
	}

	@Test
	void batchWithOneEventReplaysIt() {
		change(10, null);
		change(2, first);
		assertEquals(List.of(), received);

		change(11, null);
		assertEquals(List.of("changed"), received);
	}

	@Test
	void nestedBatchesCollapseIntoOneStructureChange() {
		Graph inner = new Graph();
		Node innerNode = inner.createNode();
		hierarchy.setInnerGraph(first, inner);

		change(10, null);
		change(10, null);
		change(2, innerNode);
		change(11, null);
		// This type 0 change comes after the inner close but still inside the outer batch, so it
		// is held back too.
		change(0, second);
		assertEquals(List.of(), received);

		change(11, null);
		assertEquals(List.of("structure"), received);
		assertArrayEquals(new Object[] {root}, events.get(0).getPath());
	}
}
