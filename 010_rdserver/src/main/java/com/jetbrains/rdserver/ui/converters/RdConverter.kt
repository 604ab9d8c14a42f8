/*
 * Finds Swing-to-control converters registered under an extension point and applies the one that
 * matches a component's class. Each converter's component class is read by reflection from the
 * type argument it gives RdConverter. The component's class chain is then walked upward until a
 * converter matches.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import java.lang.reflect.ParameterizedType

/** Converts a Swing component of type [T] into a control a client draws, kept in step with it while the lifetime lives. */
interface RdConverter<T : Component> {
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl

  companion object {
    val EP_NAME: ExtensionPointName<RdConverter<*>> = ExtensionPointName.create("com.intellij.rdserver.rdConverter")
  }
}

/** The component class a converter takes: the type argument it gives [RdConverter]. */
private val RdConverter<*>.componentClass: Class<*>
  get() {
    // Only interfaces declared directly on the converter's own class are searched, and first
    // throws when RdConverter is not among them with a type argument.
    val type = javaClass.genericInterfaces.filterIsInstance<ParameterizedType>().first { it.rawType == RdConverter::class.java }
    // A generic argument such as JList<*> is reduced to its raw class, so it matches JList.
    return when (val argument = type.actualTypeArguments[0]) {
      is ParameterizedType -> argument.rawType as Class<*>
      else -> argument as Class<*>
    }
  }

/**
 * Converts this component with the registered converter of its nearest class; a component that no converter
 * takes becomes a plain control.
 */
@Suppress("UNCHECKED_CAST")
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  // Classes are compared for exact equality at each level. A JButton subclass with no converter of
  // its own tries JButton next, then AbstractButton, and so on up to Object.
  val converter = generateSequence<Class<*>>(javaClass) { it.superclass }
    .firstNotNullOfOrNull { componentClass -> RdConverter.EP_NAME.extensionList.firstOrNull { it.componentClass == componentClass } }
    as RdConverter<Component>? ?: return BeControl()
  return converter.convert(this, trackOptions, lifetime)
}
