/*
 * A LinkText subclass that adds nothing; it only forwards the text and url.
 */
package com.intellij.ide.remote.session;

/** Another name, in the licence panels, of {@link LinkText}. */
public class ol extends LinkText {
  public ol(String text, String url) {
    super(text, url);
  }
}
