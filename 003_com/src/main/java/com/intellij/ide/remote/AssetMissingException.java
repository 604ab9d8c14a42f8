/*
 * Passes the key and message to CancelledException, which exposes the message as details, and
 * keeps the title separately.
 */
package com.intellij.ide.remote;

/** No licence asset could be obtained: a title and message for the user. */
public class AssetMissingException extends CancelledException {

  private final String title;

  public AssetMissingException(String title, String message, long key) {
    super(key, message);
    this.title = title;
  }
}
