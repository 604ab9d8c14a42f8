package com.jetbrains.codeWithMe.certificate;

/**
 * The verifier that {@link DefaultCompanion} creates to check the signature of licence data. Its
 * members are reached only through the hidden reflection table, so none is named here.
 */
class ErrorValue {
}
