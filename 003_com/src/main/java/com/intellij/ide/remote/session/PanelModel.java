package com.intellij.ide.remote.session;

/** The model of the licence confirmation panel. */
public interface PanelModel extends Handle {
}
