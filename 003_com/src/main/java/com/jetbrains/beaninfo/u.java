package com.jetbrains.beaninfo;

/** A source that starts a sign-in. */
public interface u {
}
