package com.intellij.ide.remote.client;

/** How a feedback report is sent: through the licence asset cache or as a file. */
public final class SubmissionMode {
}
