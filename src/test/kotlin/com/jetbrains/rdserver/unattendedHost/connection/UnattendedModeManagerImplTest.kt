package com.jetbrains.rdserver.unattendedHost.connection

import com.jetbrains.rdserver.ports.FixedHostPort
import com.jetbrains.rdserver.ports.Port
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl.Companion.toBooleanWithNumerics
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket

class UnattendedModeManagerImplTest {
  private val loopback = InetAddress.getLoopbackAddress()

  @Test
  fun `a busy default port moves on to the next free one, a busy fixed port fails`() {
    ServerSocket(0, 1, loopback).use { busy ->
      val defaultPort = object : Port {
        override val number = busy.localPort
        override val isFixed = false
      }
      val manager = UnattendedModeManagerImpl()
      val info = manager.initUnattendedMode(loopback, defaultPort)
      assertTrue(info.address.second > busy.localPort)
      assertSame(info, manager.initUnattendedMode(loopback, defaultPort))
      assertEquals("tcp://${loopback.hostName}:${info.address.second}", manager.remoteDevDirectLink())

      assertThrows<IOException> { UnattendedModeManagerImpl().initUnattendedMode(loopback, FixedHostPort(busy.localPort)) }
    }
  }

  @Test
  fun `reads booleans written as words or numbers`() {
    assertEquals(true, "TRUE".toBooleanWithNumerics())
    assertEquals(false, "0".toBooleanWithNumerics())
    assertEquals(true, "2".toBooleanWithNumerics())
    assertNull("yes".toBooleanWithNumerics())
    assertNull(null.toBooleanWithNumerics())
  }
}
