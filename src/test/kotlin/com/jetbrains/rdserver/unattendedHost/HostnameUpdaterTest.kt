/*
 * Checks that HostnameUpdater, reached by reflection, copies three values from a
 * GatewayControlCenterProvider into a GatewayAdditionalInfo's properties: the long host name, the
 * short host name and the short name's maximum length.
 */
package com.jetbrains.rdserver.unattendedHost

import com.jetbrains.rdserver.unattendedHost.customization.controlCenter.GatewayAdditionalInfo
import com.jetbrains.rdserver.unattendedHost.customization.controlCenter.GatewayControlCenterProvider
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import kotlin.reflect.full.callSuspend
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.jvm.isAccessible

class HostnameUpdaterTest {
  @Test
  fun `copies the control center's host names into the additional info`() {
    val info = GatewayAdditionalInfo()
    val controlCenter = object : GatewayControlCenterProvider() {
      override val hostnameLong = "build-7.example.org"
      override val hostnameShort = "build-7"
      // 12 differs from the length of "build-7", which is 7, so the assertion shows that the limit
      // itself is copied rather than derived from the name.
      override val hostnameShortMaxLength = 12
    }
    // The updater is private to its file: it is created and run the way the host reaches it, by reflection.
    val updaterClass = Class.forName("com.jetbrains.rdserver.unattendedHost.HostnameUpdater").kotlin
    // single() fails the test if the class has more than one constructor, and isAccessible lets a
    // private constructor be called.
    val constructor = updaterClass.constructors.single().apply { isAccessible = true }
    val updater = constructor.call(info, controlCenter)
    val invoke = updaterClass.declaredMemberFunctions.single { it.name == "invoke" }.apply { isAccessible = true }

    // invoke is a suspend function, so it must be called through callSuspend inside a coroutine,
    // which runBlocking provides here.
    runBlocking { invoke.callSuspend(updater) }

    assertEquals("build-7", info.hostnameShort.value)
    assertEquals(12, info.hostnameShortMaxLength.value)
    assertEquals("build-7.example.org", info.hostnameLong.value)
  }
}
