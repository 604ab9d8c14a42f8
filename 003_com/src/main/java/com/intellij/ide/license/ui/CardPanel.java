package com.intellij.ide.license.ui;

import javax.swing.JPanel;

/** A card of the sharing options panel. */
class CardPanel extends JPanel {
}
