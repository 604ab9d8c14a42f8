package com.intellij.ide.products;

/** The licence record of a product in the list: what is known of its licence. */
public class ExitAction {
}
