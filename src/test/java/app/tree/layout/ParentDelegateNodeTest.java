/*
 * Checks that a node created by a ViewGraph comes back with the frame (5, 6, 70, 80) and the label
 * "group" that were set on the graph's node defaults before the node existed.
 */
package app.tree.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

import app.navigation.NodeRenderer;
import app.navigation.ViewGraph;

class ParentDelegateNodeTest {
	@Test
	void newNodeTakesFrameAndLabelOfProxyDefaults() {
		ParentDelegateNode defaults = new ParentDelegateNode();
		defaults.setFrame(5, 6, 70, 80);
		defaults.setLabelText("group");
		ViewGraph graph = new ViewGraph();
		graph.setNodeDefaults(defaults);

		NodeRenderer realizer = graph.getRealizer(graph.createNode());

		assertEquals(new Rectangle2D.Double(5, 6, 70, 80), realizer.getBoundingBox());
		assertEquals("group", realizer.getLabelText());
	}
}
