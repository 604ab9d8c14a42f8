// Stand-in for the host IDE platform's marker of exceptions that steer control flow and are not errors.
package com.intellij.openapi.diagnostic

interface ControlFlowException
