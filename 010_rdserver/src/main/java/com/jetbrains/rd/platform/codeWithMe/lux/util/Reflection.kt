/*
 * Sets fields by reflection, whatever their declared visibility.
 */
package com.jetbrains.rd.platform.codeWithMe.lux.util

/** Sets the field [name], declared by this object's class or one of its superclasses, to [value]. */
fun Any.setField(name: String, value: Any?) {
  // Walks up from the runtime class; the nearest declaring class wins, and if no class declares
  // the field it throws NoSuchFieldException.
  val field = generateSequence<Class<*>>(javaClass) { it.superclass }
                .firstNotNullOfOrNull { type -> type.declaredFields.firstOrNull { it.name == name } }
              ?: throw NoSuchFieldException(name)
  field.isAccessible = true
  field.set(this, value)
}
