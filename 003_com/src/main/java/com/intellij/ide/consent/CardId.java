package com.intellij.ide.consent;

/** A card of the remote access panel. */
public class CardId {
}
