/*
 * Immutable holder of a label's text; a null text is kept as given.
 */
package app.navigation;

/**
 * A text shown at a node or edge.
 */
public class Label {
  private final String text;

  public Label(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
