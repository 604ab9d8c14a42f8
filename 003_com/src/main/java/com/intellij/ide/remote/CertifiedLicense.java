package com.intellij.ide.remote;

/** A licence that comes with a certificate to check. */
public class CertifiedLicense {
}
