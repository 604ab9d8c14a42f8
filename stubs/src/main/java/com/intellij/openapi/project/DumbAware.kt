// Stand-in for the host IDE platform's marker of what may run while indexes are being built.
package com.intellij.openapi.project

interface DumbAware
