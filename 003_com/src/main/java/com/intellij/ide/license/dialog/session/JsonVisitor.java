package com.intellij.ide.license.dialog.session;

import com.intellij.ide.remote.session.Observer;

/** The model of the licence list step. */
public interface JsonVisitor extends Observer {
}
