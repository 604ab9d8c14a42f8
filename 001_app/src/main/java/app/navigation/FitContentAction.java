/*
 * A Swing action that toggles the canvas between fitting its content into view and restoring the
 * zoom and view point saved just before that fit. It listens for property changes on the canvas
 * component so that an outside zoom, view point or bounds change clears the fitted state. A
 * suppress flag is set while the action runs so that its own changes do not clear that state.
 */
package app.navigation;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class FitContentAction extends AbstractAction implements PropertyChangeListener {

	private boolean fitted;

	private double savedZoom;

	private Point2D savedViewPoint;

	private boolean suppressChanges;

	private boolean animateFit;

	private final NavigationComponent navigationComponent;

	/**
	 * Create the fit content action.
	 * @param navigationComponent the navigation component
	 * @param icon the icon for this action
	 */

	public FitContentAction(NavigationComponent navigationComponent, Icon icon) {

		this.navigationComponent = navigationComponent;

		if (icon != null) {
			putValue(Action.SMALL_ICON, icon);
		}
		putValue(Action.SHORT_DESCRIPTION, "Toggle Fit Content");
		navigationComponent.canvas.getCanvasComponent() //
				.addPropertyChangeListener(this);
	}

	public void actionPerformed(final ActionEvent e) {

		suppressChanges = true;
		Object object = navigationComponent.getClientProperty("NavigationComponent.AnimateFitContent");
		if (object != null) {
			// Only a present client property updates the flag, so without one the last value
			// (initially false) stays in use.
			animateFit = "True".equalsIgnoreCase(String.valueOf(object));
		}
		if (fitted) {
			// restore the zoom and view point saved before fitting
			navigationComponent.canvas.setZoomAndViewPoint(savedZoom,
					new Point2D.Double(savedViewPoint.getX(),
							savedViewPoint.getY()),
					animateFit);
			fitted = false;
			navigationComponent.canvas.updateView();
			// With alwaysFit set, restoring falls through to a fresh fit, so each click fits again
			// instead of toggling back.
			if (!NavigationFlags.alwaysFit) {
				suppressChanges = false;
				return;
			}
		}
		fitted = true;
		// Saved before fitContent changes them, so the next click can restore this exact view.
		savedZoom = navigationComponent.canvas.getZoom();
		savedViewPoint = navigationComponent.canvas.getViewPoint();
		navigationComponent.canvas.fitContent(
				animateFit);
		navigationComponent.canvas.updateView();
		suppressChanges = false;
	}

	/* implements PropertyChangeListener */

	public void propertyChange(PropertyChangeEvent pce) {

		if (("Zoom".equals(pce.getPropertyName()))
				|| ("ViewPoint".equals(pce
						.getPropertyName()))
				|| ("Bounds".equals(pce
						.getPropertyName()))) {
			// Only changes made outside actionPerformed reset fitted, so the next click fits again
			// rather than restoring a stale view.
			if (!suppressChanges) {
				fitted = false;
			}
		}
	}
}
