/*
 * An immutable pair of a link's text and address, read through plain getters; the constructor does
 * not check either value, so either may be null.
 */
package com.intellij.ide.remote.session;

/** The text of a link in a licence panel and the address it opens. */
public class LinkText {
  private final String text;
  private final String url;

  public LinkText(String text, String url) {
    this.text = text;
    this.url = url;
  }

  public String getText() {
    return text;
  }

  public String getUrl() {
    return url;
  }
}
