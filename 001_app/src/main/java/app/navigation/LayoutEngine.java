/*
 * Each engine keeps its current configuration in a private field that only the package-level
 * static accessors read and write. One registry is shared by every engine.
 */
package app.navigation;

/**
 * Lays out a graph with the parts of its current configuration.
 */
public abstract class LayoutEngine {
  /**
   * Created once, when the class is first loaded, and returned by every call to getConfigRegistry.
   */
  private static final ConfigRegistry2 CONFIG_REGISTRY = new ConfigRegistry2(null);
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

  /**
   * The registry whose configurations are added, looked up and applied to engines.
   */
  public static ConfigRegistry2 getConfigRegistry() {
    return CONFIG_REGISTRY;
  }
}
