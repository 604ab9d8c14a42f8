/*
 * Entries are declared NORMAL, WARNING, DANGER, which fixes their ordinal order.
 */
package com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics

/** How a metric of the unattended host is rated. */
enum class MetricsStatus {
  NORMAL,
  WARNING,
  DANGER,
}
