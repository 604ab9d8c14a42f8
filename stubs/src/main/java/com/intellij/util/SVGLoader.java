// Stand-in for the host IDE platform's SVG loader: this host draws no SVG, each image is a blank 16-pixel square.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) {
    return blank(scale);
  }

  public static Image load(URL url, float scale) {
    return blank(scale);
  }

  private static Image blank(float scale) {
    int size = Math.round(16 * scale);
    return new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
  }
}
