/*
 * Checks that FitContentAction toggles the view between fitting the single node and restoring the
 * zoom and view point saved before the fit. It also checks that a view change made between toggles
 * makes the next toggle fit again.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

class FitContentActionTest {
	@Test
	void togglesBetweenFittedAndSavedView() {
		ViewGraph graph = new ViewGraph();
		graph.getRealizer(graph.createNode()).setFrame(100, 100, 50, 50);
		GraphView view = new GraphView(graph);
		view.setZoomAndViewPoint(2, new Point2D.Double(0, 0), false);
		FitContentAction action = new FitContentAction(new NavigationComponent(view), null);

		action.actionPerformed(null);
		// The fitted view point 100,100 matches the corner of the node's frame, and the fitted
		// zoom is 1.
		assertEquals(new Point2D.Double(100, 100), view.getViewPoint());
		assertEquals(1, view.getZoom());

		action.actionPerformed(null);
		assertEquals(new Point2D.Double(0, 0), view.getViewPoint());
		assertEquals(2, view.getZoom());

		// fit, then a zoom from elsewhere: the next toggle fits again instead of restoring
		action.actionPerformed(null);
		view.setZoomAndViewPoint(3, new Point2D.Double(5, 5), false);
		action.actionPerformed(null);
		assertEquals(new Point2D.Double(100, 100), view.getViewPoint());
	}
}
