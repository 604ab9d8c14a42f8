package com.intellij.ide.license.ui;

import javax.swing.JPanel;

/** A panel of the remote access wizard. */
class BoundPanel extends JPanel {
}
