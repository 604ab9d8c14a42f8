package app.navigation;

/**
 * Lays out a graph with the parts of its current configuration.
 */
public abstract class LayoutEngine {
  private Configuration config;

  /**
   * Lays the graph out again with the current configuration.
   */
  public abstract void refresh();

  static Configuration getConfig(LayoutEngine engine) {
    return engine.config;
  }

  static void setConfig(LayoutEngine engine, Configuration config) {
    engine.config = config;
  }
}
