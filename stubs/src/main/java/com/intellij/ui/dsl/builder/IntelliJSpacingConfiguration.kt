// Stand-in for the host IDE platform's UI form builder: the spacing of a form.
package com.intellij.ui.dsl.builder

open class IntelliJSpacingConfiguration
