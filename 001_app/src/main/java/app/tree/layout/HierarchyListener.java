/*
 * A single callback, invoked once for each fired change.
 */
package app.tree.layout;

/**
 * Told of each change of a graph hierarchy.
 */
public interface HierarchyListener {
   void onTreeChange(HierarchyChangeEvent change);
}
