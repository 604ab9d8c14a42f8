package com.intellij.ide.statistics.events;

/** An action the user asked for in a licensing dialog, as the usage log records it. */
public final class ActionRequest {
}
