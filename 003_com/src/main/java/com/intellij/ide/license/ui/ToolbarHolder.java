package com.intellij.ide.license.ui;

import javax.swing.JPanel;

/** The main panel of the access dialog, made by its licensing backend for an action context. */
public class ToolbarHolder extends JPanel {
}
