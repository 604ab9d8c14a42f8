/*
 * Owns a Swing panel plus the zoom and view point, and registers itself with its ViewGraph on
 * construction. fitContent unions the node bounding boxes and passes the result to
 * setZoomAndViewPoint, which stores a clone and fires the change events, while updateView only
 * repaints.
 */
package app.navigation;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

import graphs.base.NodeCursor;

/**
 * Shows a graph on a canvas at a zoom factor, with the view point at the canvas's top left corner.
 * Changes of zoom and view point are reported to the canvas's property listeners as "Zoom" and
 * "ViewPoint".
 */
public class GraphView {
  private final ViewGraph graph;
  private final Canvas canvas = new Canvas();
  private double zoom = 1.0;
  private Point2D viewPoint = new Point2D.Double();

  public GraphView(ViewGraph graph) {
    this.graph = graph;
    graph.addView(this);
  }

  public JComponent getCanvasComponent() {
    return canvas;
  }

  public double getZoom() {
    return zoom;
  }

  public Point2D getViewPoint() {
    // Returns a clone, so changing the result does not move the view.
    return (Point2D) viewPoint.clone();
  }

  /**
   * The change is made at once; there is no animation.
   */
  public void setZoomAndViewPoint(double zoom, Point2D viewPoint, boolean animated) {
    double oldZoom = this.zoom;
    Point2D oldViewPoint = this.viewPoint;
    this.zoom = zoom;
    // Cloned so that later changes to the caller's point do not move the view.
    this.viewPoint = (Point2D) viewPoint.clone();
    // Component skips the event when old and new values are equal, so setting the same zoom
    // notifies no listener.
    canvas.firePropertyChange("Zoom", oldZoom, zoom);
    canvas.firePropertyChange("ViewPoint", oldViewPoint, this.viewPoint);
  }

  /**
   * Zooms so that every node fits the canvas, or to 1 while the canvas has no size. An empty graph
   * leaves the view as it is.
   */
  public void fitContent(boolean animated) {
    Rectangle2D content = null;
    NodeCursor nodes = graph.nodes();
    while (nodes.ok()) {
      Rectangle2D box = graph.getRealizer(nodes.node()).getBoundingBox();
      if (content == null) {
        content = box;
      } else {
        content.add(box);
      }
      nodes.next();
    }
    if (content == null) {
      return;
    }
    double fit = 1.0;
    if (canvas.getWidth() > 0 && canvas.getHeight() > 0 && content.getWidth() > 0 && content.getHeight() > 0) {
      // The guard avoids dividing by a zero size; for example, a canvas of 800x600 and content of
      // 400x100 give min(2.0, 6.0) = 2.0.
      fit = Math.min(canvas.getWidth() / content.getWidth(), canvas.getHeight() / content.getHeight());
    }
    // Puts the content's top left corner at the view point.
    setZoomAndViewPoint(fit, new Point2D.Double(content.getX(), content.getY()), animated);
  }

  public void updateView() {
    canvas.repaint();
  }

  private static final class Canvas extends JPanel {
    /**
     * Redeclared in this package so that GraphView can call this protected method of Component,
     * which it could not reach otherwise.
     */
    @Override
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      super.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
}
