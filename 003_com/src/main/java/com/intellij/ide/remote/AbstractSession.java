/*
 * Abstract session base that keeps the path and implements three Backend methods by delegating to
 * its abstract members. The current subject is the root, the abbreviation is the label, and open
 * tips are enabled when the subject is an entry. The manager passed to the constructor is not
 * kept.
 */
package com.intellij.ide.remote;

import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.ExitResult;
import com.intellij.ide.licensing.Subject;

import java.util.Collection;

/**
 * Base of a licensing session: the root product, the products tracked beside it and their licence
 * states. Answers the licence dialogs' questions from the session's own members.
 */
public abstract class AbstractSession implements Backend {
  protected final String path;

  protected AbstractSession(SessionManager manager, String path) {
    this.path = path;
  }

  public abstract Project getRoot(long key);

  public abstract ExitResult getSettings(long key);

  public abstract Project getOwner(long key);

  public abstract Collection getChildren(long key);

  public abstract ExitAction findOrCreate(long key, Project project);

  public abstract boolean containsEntry(long key, Project project);

  public abstract Collection collectEntries(long key, Project project);

  public abstract ExitAction attach(Project project, long key, Handler handler);

  public abstract String getLabel(Project project);

  public abstract void detachEntries(long key, Project project);

  public abstract void completeStartup(boolean started, long key);

  @Override
  public String getAbbreviation(Subject subject) {
    // Casts the subject to Project, so a Subject of any other type throws ClassCastException.
    return getLabel((Project) subject);
  }

  @Override
  public Subject getCurrentSubject(long key) {
    // Returns whatever getRoot yields for the same key, including null.
    return getRoot(key);
  }

  @Override
  public boolean isOpenTipsEnabled(long key, Subject subject) {
    // Uses the same cast as getAbbreviation; a non-Project subject throws ClassCastException
    // before containsEntry runs.
    return containsEntry(key, (Project) subject);
  }
}
