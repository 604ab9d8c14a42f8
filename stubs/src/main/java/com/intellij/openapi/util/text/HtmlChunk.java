// Stand-in for the host IDE platform's HTML fragments: raw text and elements that wrap other fragments.
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class HtmlChunk {
  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static Element tag(String name) {
    return new Element(name, "", List.of());
  }

  public static Element div(String style) {
    // The style goes in unescaped here, while the platform escapes attribute values as HTML.
    return new Element("div", " style=\"" + style + "\"", List.of());
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  public Element wrapWith(Element element) {
    return element.child(this);
  }

  public abstract void appendTo(StringBuilder builder);

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    appendTo(builder);
    return builder.toString();
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    private Raw(String html) {
      this.html = html;
    }

    @Override
    public void appendTo(StringBuilder builder) {
      builder.append(html);
    }
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final String attributes;
    private final List<HtmlChunk> children;

    private Element(String name, String attributes, List<HtmlChunk> children) {
      this.name = name;
      this.attributes = attributes;
      this.children = children;
    }

    public Element child(HtmlChunk chunk) {
      List<HtmlChunk> newChildren = new ArrayList<>(children);
      newChildren.add(chunk);
      return new Element(name, attributes, newChildren);
    }

    public Element addRaw(String html) {
      return child(raw(html));
    }

    @Override
    public void appendTo(StringBuilder builder) {
      builder.append('<').append(name).append(attributes).append('>');
      children.forEach(child -> child.appendTo(builder));
      builder.append("</").append(name).append('>');
    }
  }
}
