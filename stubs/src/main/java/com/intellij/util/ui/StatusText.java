// Stand-in for the host IDE platform's status text: the text a component shows while it is empty.
package com.intellij.util.ui;

public class StatusText {
  private String text = "";

  public StatusText setText(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }
}
