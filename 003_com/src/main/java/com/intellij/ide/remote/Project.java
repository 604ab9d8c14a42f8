package com.intellij.ide.remote;

import com.intellij.ide.licensing.Subject;

/** A product or plug-in a licensing session tracks. */
public class Project extends ProductInfo implements Subject {
}
