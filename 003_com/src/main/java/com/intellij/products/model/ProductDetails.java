package com.intellij.products.model;

/** The details of a licensed product: its dates and kind. */
public class ProductDetails {
}
