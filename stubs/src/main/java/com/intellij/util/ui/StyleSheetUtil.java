// Stand-in for the host IDE platform's style sheet helpers: Swing's HTML style sheets.
package com.intellij.util.ui;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class StyleSheetUtil {
  private StyleSheetUtil() {
  }

  public static StyleSheet getDefaultStyleSheet() {
    StyleSheet styleSheet = new StyleSheet();
    styleSheet.addStyleSheet(new HTMLEditorKit().getStyleSheet());
    return styleSheet;
  }

  public static StyleSheet loadStyleSheet(String rules) {
    StyleSheet styleSheet = new StyleSheet();
    styleSheet.addRule(rules);
    return styleSheet;
  }
}
