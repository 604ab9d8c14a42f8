/*
 * Keeps named layout configurations, each built from a map of parts keyed by their Class objects,
 * and installs one on a LayoutEngine by name. addConfig fills a Configuration from the part map
 * and rejects it unless it has a path calculator and a bend handler. getConfigPart reads one part
 * back by name and class. applyConfig swaps the engine's configuration, runs the new
 * configuration's activation handler and refreshes the engine. The default configuration is held
 * apart from the named map.
 */
package app.navigation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry2
{
  /**
   * Never put in configs, so getNames, getConfigPart and applyConfig never see it.
   */
  private final Configuration defaultConfig;
  Map configs;
  /**
   * A read-only live view of the map's keys, so it reflects later additions and removals.
   */
  Set configNames;

  private ConfigRegistry2()
  {
    this.defaultConfig = new Configuration("DEFAULT");
    this.defaultConfig.bendHandler = new DefaultBendHandler();
    this.defaultConfig.pathCalculator = new DefaultPathCalculator();
    this.configs = new HashMap();
    this.configNames = Collections.unmodifiableSet(this.configs.keySet());
  }

  /**
   * Returns a fresh map on each call holding a new default bend handler and path calculator, the
   * two parts addConfig requires, so a caller can add further parts to it and pass it on.
   */
  public Map createFactories()
  {
    Map factories = new HashMap();
    factories.put(oJ.class, new DefaultBendHandler());
    factories.put(q_.class, new DefaultPathCalculator());
    return factories;
  }

  /**
   * A class key missing from the map leaves the matching field null. Registering an existing name
   * replaces the earlier configuration.
   */
  public void addConfig(String name, Map configParts) {
    Configuration config = new Configuration(name);

    config.hzPart = ((hz)configParts.get(hz.class));
    config.gbPart = ((gB)configParts.get(gB.class));
    config.klPart = ((Kl)configParts.get(Kl.class));
    config.gcPart = ((gC)configParts.get(gC.class));
    config.mmPart = ((mm)configParts.get(mm.class));
    config.pathCalculator = ((q_)configParts.get(q_.class));
    config.qtPart = ((qt)configParts.get(qt.class));
    config.slPart = ((sl)configParts.get(sl.class));
    config.qcPart = ((qC)configParts.get(qC.class));
    config.qkPart = ((qK)configParts.get(qK.class));
    config.bendHandler = ((oJ)configParts.get(oJ.class));
    config.kpPart = ((KP)configParts.get(KP.class));
    config.sPart = ((s)configParts.get(s.class));
    config.activationHandler = ((qy)configParts.get(qy.class));
    config.clPart = ((CL)configParts.get(CL.class));
    config.q9Part = ((q9)configParts.get(q9.class));

    // These checks run before the put, so a rejected configuration leaves the registry unchanged.
    if (config.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (config.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }

    this.configs.put(name, config);
  }

  /**
   * Returns null for an unknown name, for a class that has no matching field, and for a part that
   * was never supplied.
   */
  public Object getConfigPart(String name, Class clazz) {
    Configuration config = (Configuration)this.configs.get(name);
    if (config == null) {
      return null;
    }
    if (clazz == hz.class)
      return config.hzPart;
    if (clazz == gB.class)
      return config.gbPart;
    if (clazz == Kl.class)
      return config.klPart;
    if (clazz == gC.class)
      return config.gcPart;
    if (clazz == mm.class)
      return config.mmPart;
    if (clazz == q_.class)
      return config.pathCalculator;
    if (clazz == qt.class)
      return config.qtPart;
    if (clazz == sl.class)
      return config.slPart;
    if (clazz == qC.class)
      return config.qcPart;
    if (clazz == qK.class)
      return config.qkPart;
    if (clazz == oJ.class)
      return config.bendHandler;
    if (clazz == KP.class)
      return config.kpPart;
    if (clazz == s.class)
      return config.sPart;
    if (clazz == qy.class)
      return config.activationHandler;
    if (clazz == CL.class)
      return config.clPart;
    if (clazz == q9.class) {
      return config.q9Part;
    }
    return null;
  }

  Configuration getDefaultConfig() {
    return this.defaultConfig;
  }

  /**
   * An unknown name throws.
   */
  public void applyConfig(LayoutEngine engine, String name) {
    Configuration config = (Configuration)this.configs.get(name);
    if (config == null) {
      throw new IllegalArgumentException();
    }
    // If the engine already holds this exact configuration, nothing happens: there is no
    // reactivation and no refresh. Otherwise the activation handler runs before refresh.
    if (LayoutEngine.getConfig(engine) != config) {
      LayoutEngine.setConfig(engine, config);
      if (LayoutEngine.getConfig(engine).activationHandler != null)
        LayoutEngine.getConfig(engine).activationHandler.activate(engine);
      engine.refresh();
      if (NodeLayout.flag)
        throw new IllegalArgumentException();
    }
  }

  public Set getNames()
  {
    return this.configNames;
  }

  /**
   * Removing a name that isn't registered does nothing.
   */
  public void removeConfig(String name) {
    this.configs.remove(name);
  }

  ConfigRegistry2(RegistryAccess access) {
    this();
  }
}
