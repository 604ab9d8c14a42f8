package com.intellij.ide.consent;

/** The client side that licensing panels and consent forms hand their outcome to. */
public interface ActionCallback2 {
}
