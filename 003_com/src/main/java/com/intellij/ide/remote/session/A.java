package com.intellij.ide.remote.session;

import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.RequestKey;

/** Another name, in {@link R}, of {@link ReflectiveBase}. */
public abstract class A extends ReflectiveBase {
  protected A(AbstractRemoteService owner, RequestKey request, Backend model, long key, Context context) {
    super(owner, request, model, key, context);
  }
}
