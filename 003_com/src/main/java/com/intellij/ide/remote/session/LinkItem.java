/*
 * The title, icon and link are final fields set only by the constructor, so a LinkItem never
 * changes once it is made.
 */
package com.intellij.ide.remote.session;

import javax.swing.Icon;

/** A link a licensing panel shows: its title, icon and the address it opens. */
final class LinkItem {
  private final String title;
  private final Icon icon;
  private final String link;

  LinkItem(long key, String title, Icon icon, String link) {
    this.title = title;
    this.icon = icon;
    this.link = link;
  }
}
