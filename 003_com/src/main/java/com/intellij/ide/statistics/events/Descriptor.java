package com.intellij.ide.statistics.events;

/** Describes the configuration a usage event is logged under. */
public final class Descriptor {
}
