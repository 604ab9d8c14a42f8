package com.intellij.ide.o.K;

/** The registry of the licence handles of the client, one per connection. */
public class l {
}
