package app.navigation;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.tree.layout.LayoutInfo;

/**
 * How a node is shown: its frame and label text.
 */
public abstract class NodeRenderer {
  protected double x;
  protected double y;
  protected double w = 30.0;
  protected double h = 30.0;
  private Label label;

  public abstract NodeRenderer createCopy(NodeRenderer source);

  public NodeRenderer duplicate() {
    return createCopy(this);
  }

  public void setFrame(double x, double y, double w, double h) {
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
  }

  /**
   * Takes over the frame and label text of the source.
   */
  protected void copyFrameAndLabel(NodeRenderer source) {
    setFrame(source.x, source.y, source.w, source.h);
    if (source.getLabelText() != null) {
      setLabelText(source.getLabelText());
    }
  }

  public void setSize(double w, double h) {
    setFrame(x, y, w, h);
  }

  public void setBounds(Rectangle2D bounds) {
    setFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
  }

  public Rectangle2D.Double getBoundingBox() {
    return new Rectangle2D.Double(x, y, w, h);
  }

  /**
   * Nothing is cached from the frame, so there is nothing to recompute.
   */
  public void invalidate() {
  }

  /**
   * Nothing is drawn outside a view, so there is nothing to repaint.
   */
  public void repaint() {
  }

  public String getLabelText() {
    return label == null ? null : label.getText();
  }

  public void setLabelText(String text) {
    label = new Label(text);
  }

  /**
   * Null: the node takes no part in layout unless a subclass says so.
   */
  public LayoutInfo getLayoutInfo() {
    return null;
  }

  /**
   * Null: the size is not constrained unless a subclass says so.
   */
  public SizeConstraints getSizeConstraints() {
    return null;
  }

  public void write(ObjectOutputStream out) throws IOException {
    out.writeDouble(x);
    out.writeDouble(y);
    out.writeDouble(w);
    out.writeDouble(h);
    out.writeObject(getLabelText());
  }

  public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
    x = in.readDouble();
    y = in.readDouble();
    w = in.readDouble();
    h = in.readDouble();
    String text = (String) in.readObject();
    label = text == null ? null : new Label(text);
  }
}
