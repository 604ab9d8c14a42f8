// Stand-in for the host IDE platform's "select in" target: a view that can show a file or element.
package com.intellij.ide

interface SelectInTarget
