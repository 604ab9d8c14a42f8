package com.intellij.ide.remote;

/** The licence state of a product: the asset its licence grants. */
public class ExitAction {
}
