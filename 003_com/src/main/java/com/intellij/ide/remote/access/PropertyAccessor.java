package com.intellij.ide.remote.access;

import com.intellij.ide.remote.JsonVisitor;

/** The JSON visitor under the name the access package gives it. */
interface PropertyAccessor extends JsonVisitor {
}
