// Stand-in for the host IDE platform's action toolbar: a component showing a group of actions.
package com.intellij.openapi.actionSystem

interface ActionToolbar
