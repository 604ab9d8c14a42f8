/*
 * Models a connection's life as a sealed set of states and adds aliases so that transports and the
 * observable property share one type.
 */
package com.intellij.platform.split.connection.property

/**
 * The state of a connection as [ObservableProperty] holds it: it starts [UnsetValue] (connecting),
 * becomes [IdleValue] (connected) and ends [CancelledValue] (closed), [PendingValue] or [ErrorValue].
 */
sealed class ConnectionState

data object UnsetValue : ConnectionState()

data object IdleValue : ConnectionState()

data object PendingValue : ConnectionState()

data object CancelledValue : ConnectionState()

/**
 * This is the only state that carries data: the failure behind it.
 */
data class ErrorValue(val error: Throwable) : ConnectionState()

// The names the transports use for the same states.
typealias ConnectingState = UnsetValue
/**
 * These aliases name the same objects, so ConnectedState and IdleValue compare equal.
 */
typealias ConnectedState = IdleValue
typealias ClosedState = CancelledValue
typealias ErrorStatus = ErrorValue

object ConnectionStates {
  /**
   * It is typed as the base class so callers can use it wherever any state is expected.
   */
  val Connected: ConnectionState = ConnectedState
}

/** Text for a log line about a state change. */
fun describeTransition(previous: ConnectionState?, current: ConnectionState): String = "$previous -> $current"
