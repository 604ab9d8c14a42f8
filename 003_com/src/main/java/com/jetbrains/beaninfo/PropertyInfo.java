/*
 * Holds a property's name, type and accessor methods in final fields set once by the constructor;
 * getName and getReadMethod return them as given, whatever key is passed.
 */
package com.jetbrains.beaninfo;

import java.lang.reflect.Method;

/** A bean property as collected by {@link BeanToString}: its name, type and accessors. */
public class PropertyInfo {

  private final String name;
  private final Class type;
  private final Method readMethod;
  private final Method writeMethod;

  public PropertyInfo(String name, long key, Class type, Method readMethod, Method writeMethod) {
    this.name = name;
    this.type = type;
    this.readMethod = readMethod;
    this.writeMethod = writeMethod;
  }

  public String getName(long key) {
    return this.name;
  }

  /**
   * Returns the Method stored at construction, which is null if none was given.
   */
  public Method getReadMethod(long key) {
    return this.readMethod;
  }
}
