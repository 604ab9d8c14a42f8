// Stand-in for the host IDE platform's message bundle: this host has no message texts, a key reads as itself
// with its parameters.
package com.intellij.ide;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class IdeBundle {
  private IdeBundle() {
  }

  public static String message(String key, Object... params) {
    return params.length == 0 ? key : key + " " + Arrays.stream(params).map(String::valueOf).collect(Collectors.joining(" "));
  }
}
