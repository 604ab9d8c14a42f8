package com.intellij.ide.remote;

/** The outcome a licensing session gets back when it asks for a product's licence. */
public class Invoker {
}
