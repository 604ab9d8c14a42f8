/*
 * Holds a connection's state as an rd property by delegating every read, write and subscription to
 * a Property seeded with initialState, and also offers the same value as a Kotlin flow.
 */
package com.intellij.platform.split.connection.o

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.intellij.platform.split.connection.property.ValueFlow
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.flow.Flow

/** The state of a connection, starting at [initialState], that can also be read as a flow. */
open class p(initialState: Z) : IProperty<Z> by Property(initialState), IPropertyViewWithFlow<Z> {
  override fun asFlow(): Flow<Z> = ValueFlow(this)
}
