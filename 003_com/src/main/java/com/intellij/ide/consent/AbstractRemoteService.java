package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;

/** The services a consent panel signs in to. */
enum AbstractRemoteService {
  EAP, DE;

  /** The title the consent panel shows for the service. */
  String getTitle(long key, AsyncTreeNode settings) {
    // The title comes from IdeBundle, keyed by the constant's name, for example EAP.
    return IdeBundle.message(name());
  }

  /** The card the consent panel shows first. */
  String getInitialCard(long key, ListenerBinding model) {
    // Every service starts on the signed-out card.
    return AbstractLicensePanel.LOGGED_OUT.name();
  }
}
