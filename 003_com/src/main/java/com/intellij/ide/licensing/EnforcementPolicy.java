package com.intellij.ide.licensing;

/** How strictly a product enforces its licence, and the licence details it shows. */
public class EnforcementPolicy {
}
