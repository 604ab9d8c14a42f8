package com.intellij.ide.products;

/** An entry of the list of products a licence can be asked for. */
public class ListEntry {
}
