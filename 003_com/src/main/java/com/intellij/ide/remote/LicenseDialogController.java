package com.intellij.ide.remote;

/** Shows the licence dialog. */
public class LicenseDialogController {
}
