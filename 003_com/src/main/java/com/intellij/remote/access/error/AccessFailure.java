package com.intellij.remote.access.error;

/** A failure while reading remote access data. */
public class AccessFailure extends RuntimeException {
}
