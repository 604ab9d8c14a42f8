package com.intellij.ide.products.details;

import com.intellij.products.model.ProductDetails;

/** The details of a product with a licence of its own terms, without an expiry date to show. */
public class CustomProductDetails extends ProductDetails {
}
