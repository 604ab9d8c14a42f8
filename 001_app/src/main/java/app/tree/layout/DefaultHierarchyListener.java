/*
 * Ignores every event, so firing changes to it has no effect.
 */
package app.tree.layout;

/**
 * The listener a node starts with: it has nothing to do on a change.
 */
class DefaultHierarchyListener implements HierarchyListener {
   public void onTreeChange(HierarchyChangeEvent change) {
   }
}
