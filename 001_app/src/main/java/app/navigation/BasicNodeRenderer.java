package app.navigation;

import java.awt.Color;

/**
 * A node drawn as a filled shape.
 */
public class BasicNodeRenderer extends NodeRenderer {
  private static final HandlerRegistry HANDLER_REGISTRY = new HandlerRegistry();
  protected final HierarchyContext hierarchyContext = new HierarchyContext();
  private Color fillColor = Color.WHITE;
  private byte shapeType;

  public BasicNodeRenderer() {
  }

  public BasicNodeRenderer(NodeRenderer source) {
    if (source instanceof BasicNodeRenderer) {
      copyFrom((BasicNodeRenderer) source);
    }
  }

  /**
   * Takes over frame, label, fill colour and shape of the source.
   */
  protected void copyFrom(BasicNodeRenderer source) {
    copyFrameAndLabel(source);
    fillColor = source.fillColor;
    shapeType = source.shapeType;
  }

  public NodeRenderer createCopy(NodeRenderer source) {
    return new BasicNodeRenderer(source);
  }

  public void setFillColor(Color fillColor) {
    this.fillColor = fillColor;
  }

  public void setShapeType(byte shapeType) {
    this.shapeType = shapeType;
  }

  /**
   * The handlers every node renderer starts from.
   */
  public static HandlerRegistry getHandlerRegistry() {
    return HANDLER_REGISTRY;
  }
}
