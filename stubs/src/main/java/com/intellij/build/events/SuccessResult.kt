// Stand-in for the host IDE platform's successful build result.
package com.intellij.build.events

interface SuccessResult : EventResult
