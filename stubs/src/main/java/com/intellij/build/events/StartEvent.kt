// Stand-in for the host IDE platform's event that starts a build step.
package com.intellij.build.events

interface StartEvent : BuildEvent
