/*
 * Mirrors Swing component properties into converted controls. It pushes the current value once,
 * then, when tracking is on, listens for changes for the conversion's lifetime.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import java.beans.PropertyChangeListener
import javax.swing.JComponent

/** Keeps converted controls in step with the properties of their components while the conversion lives. */
object ComponentPropertiesTrackerUtil {
  /** Passes the component's enabled state on to [control], now and on each change when component changes are tracked. */
  fun trackComponentDefaultProperties(component: JComponent, trackOptions: TrackOptions, control: BeControl, lifetime: Lifetime) {
    // The handler ignores its argument and reads isEnabled itself, so the control always gets the
    // component's actual enabled state.
    trackComponentNamedProperty(component, "enabled", trackOptions, lifetime) { control.enabled.set(component.isEnabled) }
  }

  /**
   * Calls [handler] with the component's client property [name] now and, when component changes are tracked, with
   * each new value of the property [name] until [lifetime] ends.
   */
  fun trackComponentNamedProperty(component: JComponent, name: String, trackOptions: TrackOptions, lifetime: Lifetime, handler: (Any?) -> Unit) {
    handler(component.getClientProperty(name))
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { handler(it.newValue) }
    // bracketIfAlive adds the listener only while the lifetime is alive and removes it when the
    // lifetime ends, so the listener does not outlive the conversion.
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) }, { component.removePropertyChangeListener(name, listener) })
  }
}
