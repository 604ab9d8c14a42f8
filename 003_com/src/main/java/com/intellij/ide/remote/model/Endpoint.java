package com.intellij.ide.remote.model;

/** The address a licence asset is obtained from. */
public class Endpoint {
}
