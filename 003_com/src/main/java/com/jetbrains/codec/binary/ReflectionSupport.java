package com.jetbrains.codec.binary;

/** A reflective helper bound to one class. */
public interface ReflectionSupport {
}
