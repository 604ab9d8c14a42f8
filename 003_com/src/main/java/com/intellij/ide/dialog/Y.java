package com.intellij.ide.dialog;

/** The kind of a part of a licence step, under which the step keeps it. */
public class Y {
}
