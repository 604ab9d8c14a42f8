// Stand-in for the host IDE platform's failed build result.
package com.intellij.build.events

interface FailureResult : EventResult
