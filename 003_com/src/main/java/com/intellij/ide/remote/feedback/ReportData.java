package com.intellij.ide.remote.feedback;

/** The content of a feedback report the user sends. */
public final class ReportData {
}
