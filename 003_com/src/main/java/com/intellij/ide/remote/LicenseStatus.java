package com.intellij.ide.remote;

/** The outcome a paid plug-in's licensing session gets back: the paid plug-in controllers' name for {@link Invoker}. */
public class LicenseStatus extends Invoker {
}
