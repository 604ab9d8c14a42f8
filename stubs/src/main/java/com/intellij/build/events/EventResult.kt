// Stand-in for the host IDE platform's result of a build step.
package com.intellij.build.events

interface EventResult
