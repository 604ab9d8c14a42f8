/*
 * Builds a BeLink from a text and an optional URL or click handler, both null by default.
 */
package com.jetbrains.rd.ui.bedsl

import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

fun link(text: String, lifetime: Lifetime, url: String? = null, onClick: (() -> Unit)? = null): BeLink = BeLink(text, url, onClick)
