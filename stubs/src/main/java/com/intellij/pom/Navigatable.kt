// Stand-in for the host IDE platform's navigation target.
package com.intellij.pom

interface Navigatable {
  fun navigate(requestFocus: Boolean) {}
}
