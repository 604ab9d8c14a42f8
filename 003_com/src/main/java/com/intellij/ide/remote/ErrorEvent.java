package com.intellij.ide.remote;

/** An error the licensing service is told about. */
public class ErrorEvent {
}
