/*
 * Wraps a single suspending pause, sized by a registry setting, as a callable task.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ReconnectDelayTask() {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The interval is read on each call, so a changed setting applies to the next invocation;
        // a zero or negative value returns at once.
        delay(ConnectionIntervalSettings.ConnectionStateRegistry.getInstance().currentValue())
    }
}
