package app.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds several renderers for one node, one of them active.
 */
public class ProxyNodeRenderer extends NodeRenderer {
  private final List<NodeRenderer> renderers = new ArrayList<>();
  private NodeRenderer activeRenderer;

  public ProxyNodeRenderer() {
  }

  /**
   * A proxy source is copied with its frame and label, then renderer by renderer, keeping which one is active.
   */
  public ProxyNodeRenderer(NodeRenderer source) {
    if (source instanceof ProxyNodeRenderer) {
      ProxyNodeRenderer proxy = (ProxyNodeRenderer) source;
      copyFrameAndLabel(proxy);
      for (NodeRenderer renderer : proxy.renderers) {
        NodeRenderer copy = renderer.duplicate();
        addRenderer(copy);
        if (renderer == proxy.activeRenderer) {
          setActiveRenderer(copy);
        }
      }
    }
  }

  public NodeRenderer createCopy(NodeRenderer source) {
    return new ProxyNodeRenderer(source);
  }

  public void addRenderer(NodeRenderer renderer) {
    renderers.add(renderer);
  }

  public NodeRenderer getActiveRenderer() {
    return activeRenderer;
  }

  public void setActiveRenderer(NodeRenderer renderer) {
    activeRenderer = renderer;
  }
}
