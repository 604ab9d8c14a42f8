/*
 * Tests that AlignmentSnapper turns the gap between two laid-out nodes into gap, equal-gap and
 * center snap lines, and that it adds none for a short span or for overlapping nodes. Each snapper
 * call builds a fresh layout but writes into the same two result lists.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphs.base.Node;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AlignmentSnapperTest {
	private final ViewGraph graph = new ViewGraph();
	private final Node left = graph.createNode();
	private final Node right = graph.createNode();
	private final List<SnapLine> nodeLines = new ArrayList<>();
	private final List<SnapLine> segmentLines = new ArrayList<>();

	private AlignmentSnapper snapper(double rightX) {
		GraphLayout layout = new GraphLayout();
		layout.setNodeLayout(left, new NodeLayout(0, 0, 100, 50));
		layout.setNodeLayout(right, new NodeLayout(rightX, 20, 100, 50));
		return new AlignmentSnapper(new SnapLineCollector(5, true, true), layout, nodeLines, segmentLines);
	}

	@Test
	void gapEqualGapAndCenterLinesForSeparateNodes() {
		snapper(130).addSnapLines(right, left, true, 0, 100);

		assertEquals(1, segmentLines.size());
		// With rightX 130 the nodes span x 0..100 and 130..230. So 115 is the middle of the gap,
		// and 260 and -30 repeat the gap of 30 beyond each node. 310 and -80 repeat the center
		// distance of 130 (centers 50 and 180), and the last 115 is the midpoint of the two
		// centers.
		double[] expectedX = {115, 260, -30, 310, -80, 115};
		assertEquals(expectedX.length, nodeLines.size());
		for (int i = 0; i < expectedX.length; i++) {
			SnapLine line = nodeLines.get(i);
			assertEquals(expectedX[i], line.position.x, "line " + i);
			assertEquals(35, line.position.y);
			// -5 and 75 lie five units outside the nodes' combined vertical extent of 0..70.
			assertEquals(-5, line.from);
			assertEquals(75, line.to);
		}
		assertTrue(nodeLines.get(0) instanceof GapSnapLine);
		assertTrue(nodeLines.get(5) instanceof CenterSnapLine);
		// The tag names left before right, although right was passed first.
		assertEquals(q.util.Tuple.of(left, right, Boolean.TRUE), nodeLines.get(0).tag);
	}

	@Test
	void noLinesForShortSpansOrOverlappingNodes() {
		snapper(130).addSnapLines(left, right, true, 0, 9);
		// Both calls write into the same lists, so each must add nothing: 0..9 is a short span,
		// and at x 50 the right node overlaps the left one.
		snapper(50).addSnapLines(left, right, true, 0, 100);

		assertTrue(nodeLines.isEmpty());
		assertTrue(segmentLines.isEmpty());
	}
}
