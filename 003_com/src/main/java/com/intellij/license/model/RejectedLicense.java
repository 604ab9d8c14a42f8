package com.intellij.license.model;

/** A licence the licence server has rejected. */
public class RejectedLicense {
}
