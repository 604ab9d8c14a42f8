/*
 * An abstract step panel that holds a context, a step kind and an observer; each public
 * constructor fixes one of context or kind, and initComponents and dispatchAction lead into the
 * prepare and reload hooks, which subclasses can override.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.dialog.Context;
import com.intellij.ide.remote.session.Observer;
import com.intellij.ui.components.JBPanel;
import javax.swing.JButton;

/** A step of the licence dialog built from its model. */
abstract class BaseStepPanel<T extends Observer> extends JBPanel<BaseStepPanel<T>> {
  protected final Context context;
  protected final StepKind kind;
  protected final T observer;

  /**
   * When the panel is built from a context, kind is null, so subclasses must not assume a kind is
   * present.
   */
  BaseStepPanel(Context context, long key, T observer) {
    this(context, null, observer);
  }

  /**
   * When the panel is built from a kind, the context defaults to NORMAL.
   */
  BaseStepPanel(StepKind kind, long key, T observer) {
    this(Context.NORMAL, kind, observer);
  }

  private BaseStepPanel(Context context, StepKind kind, T observer) {
    this.context = context;
    this.kind = kind;
    this.observer = observer;
  }

  /** Builds the components of the step. */
  void initComponents(long key) {
    // Subclasses override prepare to build their parts; the base version does nothing.
    prepare(key);
  }

  void prepare(long key) {
  }

  /** Runs the action of the step. */
  public void dispatchAction(long key) {
    // By default, running the action only reloads the step.
    reload(key);
  }

  public void reload(long key) {
  }

  static JBPanel newPanel(long key) {
    JBPanel panel = new JBPanel();
    // Made transparent so the parent's background shows through.
    panel.setOpaque(false);
    return panel;
  }

  static JButton createButton(String text, long key) {
    JButton button = new JButton(text);
    // A button with no border and no filled content area.
    button.setBorderPainted(false);
    button.setContentAreaFilled(false);
    return button;
  }
}
