package com.jetbrains.thinclient.connection.exceptions

import com.intellij.platform.split.connection.q.A

/** The host runs a product the client does not know. */
class UnknownProductException(productInfo: A) : Exception("Unknown product: ${productInfo.A()} (${productInfo.g()})")
