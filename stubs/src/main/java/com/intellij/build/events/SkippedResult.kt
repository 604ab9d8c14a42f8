// Stand-in for the host IDE platform's skipped build result.
package com.intellij.build.events

interface SkippedResult : EventResult
