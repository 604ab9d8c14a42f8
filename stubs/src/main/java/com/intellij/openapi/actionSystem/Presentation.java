// Stand-in for the host IDE platform's action presentation: the icon, text and description an action is shown
// with, and its client properties; each change reaches the presentation's property change listeners.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;

import javax.swing.Icon;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Presentation implements Cloneable {
  private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private final Map<Key<?>, Object> clientProperties = new ConcurrentHashMap<>();
  private Icon icon;
  private String text;
  private String description;
  private boolean enabled = true;

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    Icon old = this.icon;
    this.icon = icon;
    changeSupport.firePropertyChange("icon", old, icon);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    String old = this.text;
    this.text = text;
    changeSupport.firePropertyChange("text", old, text);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    String old = this.description;
    this.description = description;
    changeSupport.firePropertyChange("description", old, description);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    boolean old = this.enabled;
    this.enabled = enabled;
    changeSupport.firePropertyChange("enabled", old, enabled);
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(Key<T> key, T value) {
    Object old = value == null ? clientProperties.remove(key) : clientProperties.put(key, value);
    changeSupport.firePropertyChange(key.toString(), old, value);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  @Override
  public Presentation clone() {
    Presentation copy = new Presentation();
    copy.copyFrom(this);
    return copy;
  }

  /**
   * Only icon, text and description are copied here; the platform's copyFrom also carries the
   * enabled state and client properties.
   */
  public void copyFrom(Presentation presentation) {
    setIcon(presentation.getIcon());
    setText(presentation.getText());
    setDescription(presentation.getDescription());
  }
}
