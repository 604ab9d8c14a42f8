package com.intellij.ide.remote.session;

/** Another name, in {@link R}, of {@link FlagHolder}. */
public interface q extends FlagHolder {
}
