package com.intellij.ide.remote;

/** A trial licence. */
public class TrialLicense {
}
