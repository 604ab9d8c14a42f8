package com.jetbrains.ls.responses;

/** A licence as the licence server describes it. */
public class License {
}
