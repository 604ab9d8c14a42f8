package com.jetbrains.beaninfo;

/** The source of certificates and signature algorithms a {@code CertPathValidator} checks against. */
public class CertificateStore {
}
