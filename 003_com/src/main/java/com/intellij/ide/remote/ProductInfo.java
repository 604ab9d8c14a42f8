package com.intellij.ide.remote;

/** The product a licence is for. */
public class ProductInfo {
}
