package com.intellij.platform.split.connection.o.m.q

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.o.Z
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** The transport a wire runs over, of a [TransportType]; its value is the state of its connection. */
open class m(private val transportType: TransportType, initialState: Z) : IProperty<Z> by Property(initialState) {
  fun o(): TransportType = transportType
}
