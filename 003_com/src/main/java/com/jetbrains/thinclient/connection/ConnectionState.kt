/*
 * Three plain constants with no data; their declaration order fixes their ordinals.
 */
package com.jetbrains.thinclient.connection

/** Where a connector is: connected or connecting, asked to connect again, or ended. */
enum class ConnectionState {
  NOT_TERMINATED,
  RESTARTING,
  TERMINATED,
}
