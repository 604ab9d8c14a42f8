// Stand-in for the host IDE platform's updater of a popup's list while items are still being found.
package com.intellij.openapi.ui

interface GenericListComponentUpdater<T>
