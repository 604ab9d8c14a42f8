package com.intellij.ide.consent;

/** The settings a feedback dialog opens with. */
public class DialogSettings {
}
