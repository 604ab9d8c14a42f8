// Stand-in for the host IDE platform's HTML builder: fragments appended one after the other.
package com.intellij.openapi.util.text;

public class HtmlBuilder {
  private final StringBuilder builder = new StringBuilder();

  public HtmlBuilder append(HtmlChunk chunk) {
    chunk.appendTo(builder);
    return this;
  }

  public HtmlChunk.Element wrapWith(HtmlChunk.Element element) {
    return element.child(HtmlChunk.raw(builder.toString()));
  }

  @Override
  public String toString() {
    return builder.toString();
  }
}
