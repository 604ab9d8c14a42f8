/*
 * A mutable holder whose one public field is null until assigned and can be replaced at any time.
 */
package app.navigation;

import app.navigation.layout.GroupBoundsCalculator;

/**
 * What a node renderer knows of the group hierarchy: the calculator that keeps a group's bounds
 * around its content, or null when the node is no group.
 */
public class HierarchyContext {
  public GroupBoundsCalculator boundsUpdater;
}
