package com.intellij.ide.consent;

/** The form of a feedback dialog: what it sends and where. */
public interface FeedbackForm {
}
