/*
 * Copies hostname fields from a control-center provider into gateway additional info, refreshing
 * the long hostname on every call and the short ones only conditionally.
 */
package com.jetbrains.rdserver.unattendedHost

import com.jetbrains.rdserver.unattendedHost.customization.controlCenter.GatewayAdditionalInfo
import com.jetbrains.rdserver.unattendedHost.customization.controlCenter.GatewayControlCenterProvider

private class HostnameUpdater(
    private val additionalInfo: GatewayAdditionalInfo,
    private val controlCenter: GatewayControlCenterProvider) {

    /**
     * Called as updater() through the invoke operator; being suspending, it must run inside a
     * coroutine.
     */
    suspend operator fun invoke() {
        // The short hostname is only copied when the handler reports no flags
        if (null == UnattendedHostRemoteControlHandler.flags()) {
            additionalInfo.hostnameShort.set(controlCenter.hostnameShort)
            additionalInfo.hostnameShortMaxLength.set(controlCenter.hostnameShortMaxLength)
        }
        // Sits outside the flags check, so it runs whatever the handler reports.
        additionalInfo.hostnameLong.set(controlCenter.hostnameLong)
    }
}
