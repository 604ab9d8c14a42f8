// Stand-in for the host IDE platform's pane of the project view: a tree in a tool window tab, with the
// settings it supports, its selection and the paths kept expanded across an update. Written in Java so that
// the tree and project fields read as they do on the host.
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public abstract class AbstractProjectViewPane implements Disposable {
  protected final Project myProject;
  protected JTree myTree;
  private List<TreePath> expandedPaths = Collections.emptyList();

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getId();

  public abstract int getWeight();

  public abstract Icon getIcon();

  public abstract String getTitle();

  public abstract JComponent createComponent();

  public abstract SelectInTarget createSelectInTarget();

  public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

  public abstract void select(Object element, VirtualFile file, boolean requestFocus);

  public boolean supportsManualOrder() { return false; }
  public boolean supportsAbbreviatePackageNames() { return true; }
  public boolean supportsCompactDirectories() { return true; }
  public boolean supportsFlattenModules() { return true; }
  public boolean supportsHideEmptyMiddlePackages() { return true; }
  public boolean supportsShowExcludedFiles() { return true; }
  public boolean supportsShowLibraryContents() { return true; }
  public boolean supportsShowModules() { return true; }
  public boolean supportsFoldersAlwaysOnTop() { return true; }
  public boolean supportsSortByType() { return true; }
  public boolean supportsSortByTime() { return true; }

  public JTree getTree() {
    return myTree;
  }

  /** The selected nodes of the tree that are of {@code nodeClass}. */
  public <T> List<T> getSelectedNodes(Class<T> nodeClass) {
    List<T> nodes = new ArrayList<>();
    TreePath[] paths = myTree == null ? null : myTree.getSelectionPaths();
    if (paths == null) return nodes;
    for (TreePath path : paths) {
      Object node = path.getLastPathComponent();
      if (nodeClass.isInstance(node)) nodes.add(nodeClass.cast(node));
    }
    return nodes;
  }

  /**
   * Puts nothing in the sink, so actions find no selection from this pane; the platform pane adds
   * its selected elements here.
   */
  public void uiDataSnapshot(DataSink sink) {
  }

  /**
   * Installs nothing, so the tree has no drag source or drop target; the platform pane registers
   * both for its tree here.
   */
  protected void enableDnD() {
  }

  protected void saveExpandedPaths() {
    if (myTree == null || myTree.getModel().getRoot() == null) return;
    Enumeration<TreePath> expanded = myTree.getExpandedDescendants(new TreePath(myTree.getModel().getRoot()));
    expandedPaths = expanded == null ? Collections.emptyList() : Collections.list(expanded);
  }

  protected void restoreExpandedPaths() {
    if (myTree == null) return;
    for (TreePath path : expandedPaths) {
      myTree.expandPath(path);
    }
  }

  @Override
  public void dispose() {
    myTree = null;
  }

  public interface ProjectViewPaneWithAsyncSelect {
    ActionCallback selectCB(Object element, VirtualFile file, boolean requestFocus);
  }
}
