/*
 * Implements agent endpoints as Windows named pipes through JNA calls into Kernel32. Each accept
 * creates a fresh pipe instance, blocks until a client connects, and wraps the handle in streams
 * whose close disconnects and closes it. The open flag gates accepting. close clears the flag,
 * then connects to the pipe once itself to wake an accept that is blocked. The handle of the
 * latest pipe is kept so the client's process id can be queried.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.sun.jna.platform.win32.Kernel32
import com.sun.jna.platform.win32.WinBase
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinError
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.ptr.IntByReference
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.ClosedChannelException
import java.util.UUID

/** Agent endpoints as Windows named pipes: the key is the pipe's name. */
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  /**
   * A failed wait still counts as existing unless the error is file-not-found, so a pipe whose
   * instances are all busy is reported as present.
   */
  override fun exists(key: String): Boolean = Kernel32.INSTANCE.WaitNamedPipe(key, 0) ||
                                              Kernel32.INSTANCE.GetLastError() != WinError.ERROR_FILE_NOT_FOUND

  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-${UUID.randomUUID()}"

  override fun create(key: String): SshAgentIpc = WindowsNamedPipeSshAgentIpc(key)
}

private class WindowsNamedPipeSshAgentIpc(override val key: String) : SshAgentIpc {
  private val kernel = Kernel32.INSTANCE

  @Volatile
  override var isOpen: Boolean = false
    private set

  @Volatile
  private var current: WinNT.HANDLE? = null

  override fun open() {
    // Nothing is created here; a pipe instance appears only in accept.
    isOpen = true
  }

  override fun accept(): SshAgentIpc.Streams {
    if (!isOpen) throw ClosedChannelException()
    val pipe = kernel.CreateNamedPipe(key, WinBase.PIPE_ACCESS_DUPLEX,
                                      WinBase.PIPE_TYPE_BYTE or WinBase.PIPE_READMODE_BYTE or WinBase.PIPE_WAIT,
                                      WinBase.PIPE_UNLIMITED_INSTANCES, BUFFER_SIZE, BUFFER_SIZE, 0, null)
    if (pipe == WinBase.INVALID_HANDLE_VALUE) throw IOException("Cannot create the pipe $key: error ${kernel.GetLastError()}")
    current = pipe
    // ERROR_PIPE_CONNECTED means a client connected between create and connect, which counts as
    // success.
    if (!kernel.ConnectNamedPipe(pipe, null) && kernel.GetLastError() != WinError.ERROR_PIPE_CONNECTED) {
      kernel.CloseHandle(pipe)
      throw IOException("Cannot connect the pipe $key: error ${kernel.GetLastError()}")
    }
    // close may have run while ConnectNamedPipe waited. Its own wake-up connection lands here and
    // is discarded.
    if (!isOpen) {
      kernel.CloseHandle(pipe)
      throw ClosedChannelException()
    }
    return SshAgentIpc.Streams(PipeInputStream(pipe), PipeOutputStream(pipe)) {
      kernel.DisconnectNamedPipe(pipe)
      kernel.CloseHandle(pipe)
    }
  }

  /** Stops accepting: a client connection of our own wakes an accept that is waiting. */
  override fun close() {
    if (!isOpen) return
    isOpen = false
    val wake = kernel.CreateFile(key, WinNT.GENERIC_READ, 0, null, WinNT.OPEN_EXISTING, 0, null)
    if (wake != WinBase.INVALID_HANDLE_VALUE) kernel.CloseHandle(wake)
  }

  override fun cleanup() {}

  override fun getRequesterProcessInfo(): SshRequesterProcessInfo {
    val pid = WinDef.ULONGByReference()
    val pipe = current ?: return unknownRequester()
    // Asks about the latest created pipe. Before any accept, or when the query fails, the pid is
    // -1.
    return if (kernel.GetNamedPipeClientProcessId(pipe, pid)) unknownRequester(pid.value.toLong()) else unknownRequester()
  }

  private inner class PipeInputStream(private val pipe: WinNT.HANDLE) : InputStream() {
    override fun read(): Int {
      val one = ByteArray(1)
      // Masks the byte to 0..255 so that 0xFF is not mistaken for -1, the end-of-stream value.
      return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
      if (length == 0) return 0
      val chunk = ByteArray(length)
      val read = IntByReference()
      // A failed read, such as after the client disconnects, or a zero-byte read ends the stream
      // with -1.
      if (!kernel.ReadFile(pipe, chunk, length, read, null) || read.value == 0) return -1
      System.arraycopy(chunk, 0, buffer, offset, read.value)
      return read.value
    }
  }

  private inner class PipeOutputStream(private val pipe: WinNT.HANDLE) : OutputStream() {
    override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
      val written = IntByReference()
      // The slice is copied first because WriteFile takes the array from its start.
      if (!kernel.WriteFile(pipe, buffer.copyOfRange(offset, offset + length), length, written, null)) {
        throw IOException("Cannot write to the pipe $key: error ${kernel.GetLastError()}")
      }
    }
  }

  private companion object {
    const val BUFFER_SIZE = 4096
  }
}
