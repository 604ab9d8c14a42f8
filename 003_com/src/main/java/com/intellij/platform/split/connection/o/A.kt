/*
 * The connected property is true only while the wire has been started and its transport's state is
 * R. Two paths set it: the transport listener on each state change, and start, which reads the
 * current state once.
 */
package com.intellij.platform.split.connection.o

import com.intellij.platform.split.connection.o.m.q.m
import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.Property

/**
 * A wire between a client and the host over its [transport]; the protocol on it runs on [scheduler].
 * It is connected once it is started ([start]) while its transport is connected.
 */
open class A(private val transport: m, val scheduler: IScheduler) : IWire {
  /**
   * Volatile so that the transport listener, which may run on another thread, sees the write made
   * by start.
   */
  @Volatile
  private var started = false
  private val connectedProperty = Property(false)

  override val connected: IPropertyView<Boolean> get() = connectedProperty

  init {
    // Advised for the eternal lifetime, so the listener is never removed; before start it always
    // sets false, so a transport that turns R early leaves the wire disconnected.
    transport.advise(Lifetime.Eternal) { connectedProperty.set(started && it == R) }
  }

  fun o(): m = transport

  /** The state of the wire's connection. */
  fun property(): IPropertyView<Z> = transport

  /** Starts the wire: from now on it is connected while its transport is. */
  fun start() {
    started = true
    // Reads the current state, because the listener last ran while started was false; without this
    // a transport already R would stay disconnected until its next change.
    connectedProperty.set(transport.value == R)
  }
}
