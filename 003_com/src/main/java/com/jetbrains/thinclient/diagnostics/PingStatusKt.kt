/*
 * Maps each PingStatus status case to the MetricsStatus of the same severity. The when has no else
 * branch.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.thinclient.diagnostics.PingStatus.Companion.Status

fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus = when (this) {
  is Status.Normal -> MetricsStatus.NORMAL
  is Status.Warning -> MetricsStatus.WARNING
  is Status.Danger -> MetricsStatus.DANGER
}
