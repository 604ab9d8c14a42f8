/*
 * A single-method field-name predicate, so a lambda can decide which values are kept.
 */
package com.intellij.ide.remote.access;

/** Selects, by field name, the JSON values an {@link ArrayCall} stores. */
public interface ProductProperty {

  boolean matches(String name);
}
