/*
 * Puts the graph view's canvas component in the center of a border-layout panel and keeps the view
 * for package code.
 */
package app.navigation;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel around the canvas of a graph view.
 */
public class NavigationComponent extends JPanel {
  final GraphView canvas;

  public NavigationComponent(GraphView canvas) {
    super(new BorderLayout());
    this.canvas = canvas;
    add(canvas.getCanvasComponent(), BorderLayout.CENTER);
  }
}
