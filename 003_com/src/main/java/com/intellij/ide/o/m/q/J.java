package com.intellij.ide.o.m.q;

import javax.swing.JPanel;

/** A section of a licence panel. */
class J extends JPanel {
}
