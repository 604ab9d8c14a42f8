package com.intellij.ide.licensing;

/** The details of a licence as the licence dialog shows them. */
public class LicenseDetails {
}
