// Stand-in for the host IDE platform's dialog base: a Swing dialog with a center panel and OK/Cancel buttons.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.Border;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType { IDE, PROJECT, MODELESS }

  /**
   * Closing the window here only hides it, with no doCancelAction, no disposal and the exit code
   * unchanged, and Escape is not bound; the platform runs doCancelAction for both.
   */
  private final JDialog dialog = new JDialog((Window)null);
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final Map<Action, JButton> buttons = new HashMap<>();
  private final Disposable disposable = () -> {};
  private Action okAction;
  private Action cancelAction;
  private int exitCode = CANCEL_EXIT_CODE;

  protected DialogWrapper(boolean canBeParent) {
    this((Project)null, canBeParent, IdeModalityType.IDE);
  }

  /**
   * The project and canBeParent are ignored here, and every modality but MODELESS blocks all
   * windows; the platform takes its parent window from the project.
   */
  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
    dialog.setModal(modalityType != IdeModalityType.MODELESS);
    createDefaultActions();
  }

  protected void createDefaultActions() {
    okAction = new AbstractAction("OK") {
      @Override
      public void actionPerformed(ActionEvent e) {
        // This calls doOKAction at once; the platform first runs doValidateAll and keeps the
        // dialog open on errors.
        doOKAction();
      }
    };
    ActionListener cancelListener = createCancelAction();
    cancelAction = new AbstractAction("Cancel") {
      @Override
      public void actionPerformed(ActionEvent e) {
        cancelListener.actionPerformed(e);
      }
    };
  }

  protected ActionListener createCancelAction() {
    return event -> doCancelAction(event);
  }

  protected abstract JComponent createCenterPanel();

  /** Puts the center panel and the buttons into the dialog. */
  protected void init() {
    JComponent center = createCenterPanel();
    if (center != null) contentPanel.add(center, BorderLayout.CENTER);
    JComponent south = createSouthPanel();
    if (south != null) contentPanel.add(south, BorderLayout.SOUTH);
    Border border = createContentPaneBorder();
    if (border != null) contentPanel.setBorder(border);
    dialog.setContentPane(contentPanel);
  }

  protected Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  protected JComponent createSouthPanel() {
    List<JButton> right = new ArrayList<>();
    right.add(createButton(getOKAction()));
    right.add(createButton(getCancelAction()));
    JPanel panel = createSouthPanel(new ArrayList<>(), right, false);
    JPanel additional = createSouthAdditionalPanel();
    if (additional != null) panel.add(additional, BorderLayout.CENTER);
    return panel;
  }

  /** A panel shown between the left and the right buttons, or none. */
  protected JPanel createSouthAdditionalPanel() {
    return null;
  }

  protected JPanel createSouthPanel(List<? extends JButton> leftButtons, List<? extends JButton> rightButtons,
                                    boolean addHelpToLeftSide) {
    JPanel panel = new JPanel(new BorderLayout());
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    leftButtons.forEach(left::add);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    rightButtons.forEach(right::add);
    panel.add(left, BorderLayout.WEST);
    panel.add(right, BorderLayout.EAST);
    return panel;
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  private JButton createButton(Action action) {
    return buttons.computeIfAbsent(action, JButton::new);
  }

  public JButton getButton(Action action) {
    return buttons.get(action);
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    return cancelAction;
  }

  public void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public void setSize(int width, int height) {
    dialog.setSize(width, height);
  }

  public void setResizable(boolean resizable) {
    dialog.setResizable(resizable);
  }

  public void setTitle(String title) {
    dialog.setTitle(title);
  }

  protected void setAutoAdjustable(boolean autoAdjustable) {
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  public Container getContentPane() {
    return dialog.getContentPane();
  }

  public JRootPane getRootPane() {
    return dialog.getRootPane();
  }

  public Window getWindow() {
    return dialog;
  }

  public Disposable getDisposable() {
    return disposable;
  }

  public void show() {
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    dialog.dispose();
    Disposer.dispose(disposable);
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }
}
