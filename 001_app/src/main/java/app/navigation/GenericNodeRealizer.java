/*
 * Adds a RealizerConfiguration reference to BasicNodeRenderer, and a copy made by createCopy takes
 * fill, shape, frame and label through the base class and shares the configuration of a
 * GenericNodeRealizer source.
 */
package app.navigation;

/**
 * A node renderer whose parts come from a named configuration of the ConfigRegistry.
 */
public class GenericNodeRealizer extends BasicNodeRenderer {
  /**
   * Static, so every realizer uses one registry, built here with a null argument.
   */
  private static final ConfigRegistry CONFIG_REGISTRY = new ConfigRegistry(null);
  RealizerConfiguration configuration;

  public GenericNodeRealizer() {
  }

  public GenericNodeRealizer(NodeRenderer source) {
    super(source);
    if (source instanceof GenericNodeRealizer) {
      // Shares the same configuration object and does not clone it.
      configuration = ((GenericNodeRealizer) source).configuration;
    }
  }

  public NodeRenderer createCopy(NodeRenderer source) {
    return new GenericNodeRealizer(source);
  }

  /**
   * Called after a new configuration was applied; the parts are read from it when used.
   */
  protected void onConfigurationChanged() {
  }

  /**
   * The registry whose configurations are put, looked up and applied to realizers.
   */
  public static ConfigRegistry getConfigRegistry() {
    return CONFIG_REGISTRY;
  }
}
