/*
 * Stores the four strings given to the constructor in final fields, unchanged and unchecked, so
 * any of them may be null.
 */
package com.jetbrains.beaninfo;

/** One entry of a {@link ComponentDescriptor}: a key, two optional attributes and a value. */
public class NamedFactory {

  private final String key;
  private final String name;
  private final String description;
  private final String value;

  public NamedFactory(String key, String name, String description, String value) {
    this.key = key;
    this.name = name;
    this.description = description;
    this.value = value;
  }
}
