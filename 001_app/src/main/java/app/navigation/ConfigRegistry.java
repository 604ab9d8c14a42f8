/*
 * Keeps named RealizerConfiguration objects, each built from a map keyed by handler interface
 * classes, and attaches them to GenericNodeRealizer instances. Callers fill a map from
 * newConfigMap, register it under a name with putConfig, then call applyConfig or getValue with
 * that name. Attaching a configuration runs refresh, which calls the configuration's initializer,
 * notifies the realizer and repaints it.
 */
package app.navigation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.navigation.layout.GroupBoundsCalculator;

public final class ConfigRegistry
{
  /**
   * This configuration is not stored in configs, so getConfig and applyConfig fail for its name
   * unless a configuration of that name is also registered.
   */
  private final RealizerConfiguration defaultConfig =
      new RealizerConfiguration ("DEFAULT");
  Map configs =
      new HashMap();
  /**
   * Live read-only view of the keys of configs. Later puts and removes show through it, while
   * writes through it throw UnsupportedOperationException.
   */
  Set configNames =
      Collections.unmodifiableSet (configs.keySet ());

  public Map newConfigMap ()
  {
    return new HashMap();
  }

  /**
   * An existing name gets a new object. Realizers holding the old one keep it until applyConfig is
   * called again, which then refreshes them because the reference differs.
   */
  public void putConfig (final String name,
                         final Map map)
  {
    configs.put (name,
                 createConfig (name, map));
  }

  /**
   * Returns null for an unknown name, for a class other than the seventeen handler types, or when
   * that handler was absent from the source map. Classes are matched by exact identity, so an
   * implementing class gets null.
   */
  public Object getValue (final String name,
                          final Class type)
  {
    final RealizerConfiguration config =
        (RealizerConfiguration) configs.get (name);
    return null == config ? null : type == Painter.class ? config.painter : type == ContainsTest.class ? config.containsTest : type == IntersectionTest.class ? config.intersectionTest : type == UnionRectCalculator.class ? config.unionRectCalculator : type == BoundsChangedHandler.class ? config.boundsChangedHandler : type == HotSpotPainter.class ? config.hotSpotPainter : type == HotSpotHitTest.class ? config.hotSpotHitTest : type == SizeConstraintProvider.class ? config.sizeConstraintProvider : type == MouseInputEditorProvider.class ? config.mouseInputEditorProvider : type == LabelBoundsChangedHandler.class ? config.labelBoundsChangedHandler : type == PortCandidateProvider.class ? config.portCandidateProvider : type == GroupBoundsCalculator.class ? config.groupBoundsCalculator : type == LayerHandler.class ? config.layerHandler : type == Initializer.class ? config.initializer : type == UserDataHandler.class ? config.userDataHandler : type == SelectionChangeHandler.class ? config.selectionChangeHandler : type == StateChangeHandler.class ? config.stateChangeHandler : null;
  }

  RealizerConfiguration getDefaultConfig ()
  {
    return defaultConfig;
  }

  RealizerConfiguration getConfig (final String name)
  {
    final RealizerConfiguration config =
        (RealizerConfiguration) configs.get (name);
    if (null == config)
    {
      throw new IllegalArgumentException ((new StringBuffer ()).append ("Given configuration for GenericNodeRealizer does not exist: \"").append (name).append ("\"").toString ());
    }
    return config;
  }

  public void applyConfig (final GenericNodeRealizer nodeRealizer,
                           final String name)
  {
    final RealizerConfiguration config =
        getConfig (name);
    // Identity check: reapplying the configuration the realizer already holds skips the
    // initializer and the repaint.
    if (nodeRealizer.configuration != config)
    {
      nodeRealizer.configuration = config;
      refresh (nodeRealizer);
    }
  }

  public Set getConfigNames ()
  {
    return configNames;
  }

  /**
   * Realizers that already hold the removed configuration keep using it; only later lookups by
   * name fail.
   */
  public void removeConfig (final String name)
  {
    configs.remove (name);
  }

  /**
   * The initializer runs before onConfigurationChanged and repaint, so both see any state it set
   * up. A configuration without an initializer skips that step.
   */
  static void refresh (final GenericNodeRealizer nodeRealizer)
  {
    final Initializer initializer =
        nodeRealizer.configuration.initializer;
    if (null != initializer)
    {
      initializer.initialize (nodeRealizer);
    }
    nodeRealizer.onConfigurationChanged ();
    nodeRealizer.repaint ();
  }

  /**
   * Builds a configuration that is entered in no registry and always refreshes the realizer.
   */
  static void applyNewConfig (final GenericNodeRealizer nodeRealizer,
                              final String name,
                              final Map map)
  {
    nodeRealizer.configuration = createConfig (name,
                                               map);
    refresh (nodeRealizer);
  }

  /**
   * A missing key leaves that handler null, and a value of the wrong type fails here with
   * ClassCastException.
   */
  private static RealizerConfiguration createConfig (final String name,
                                                     final Map map)
  {
    final RealizerConfiguration config =
        new RealizerConfiguration (name);
    config.painter = (Painter) map.get (Painter.class);
    config.containsTest = (ContainsTest) map.get (ContainsTest.class);
    config.intersectionTest = (IntersectionTest) map.get (IntersectionTest.class);
    config.unionRectCalculator = (UnionRectCalculator) map.get (UnionRectCalculator.class);
    config.boundsChangedHandler = (BoundsChangedHandler) map.get (BoundsChangedHandler.class);
    config.hotSpotPainter = (HotSpotPainter) map.get (HotSpotPainter.class);
    config.hotSpotHitTest = (HotSpotHitTest) map.get (HotSpotHitTest.class);
    config.sizeConstraintProvider = (SizeConstraintProvider) map.get (SizeConstraintProvider.class);
    config.mouseInputEditorProvider = (MouseInputEditorProvider) map.get (MouseInputEditorProvider.class);
    config.labelBoundsChangedHandler = (LabelBoundsChangedHandler) map.get (LabelBoundsChangedHandler.class);
    config.portCandidateProvider = (PortCandidateProvider) map.get (PortCandidateProvider.class);
    config.groupBoundsCalculator = (GroupBoundsCalculator) map.get (GroupBoundsCalculator.class);
    config.layerHandler = (LayerHandler) map.get (LayerHandler.class);
    config.initializer = (Initializer) map.get (Initializer.class);
    config.userDataHandler = (UserDataHandler) map.get (UserDataHandler.class);
    config.selectionChangeHandler = (SelectionChangeHandler) map.get (SelectionChangeHandler.class);
    config.stateChangeHandler = (StateChangeHandler) map.get (StateChangeHandler.class);
    return config;
  }

  private ConfigRegistry ()
  {

  }

  /**
   * Package-visible entry point; the RegistryAccess value is not read.
   */
  ConfigRegistry (final RegistryAccess access)
  {
    this ();
  }
}
