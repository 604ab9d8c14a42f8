/*
 * Runs the client side of a QUIC connection through the quiche native library (via JNA) over a
 * shared datagram socket, and exposes it as queues of byte arrays. Socket callbacks put datagrams
 * from the peer into a queue and signal wakeupQueue. A single daemon worker thread owns the native
 * connection. On each pass it waits for a signal or quiche's timer, feeds received datagrams to
 * quiche, moves the connection state from connecting to connected, closed or error, copies stream
 * data into receivedQueue, writes toSendQueue to one stream, and sends the packets quiche
 * produces. Ending the lifetime joins the thread and marks the state closed.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.quic.QuicheCommon.assertQuicheError
import com.intellij.platform.split.connection.network.quic.QuicheCommon.getQuicheErrorName
import com.intellij.platform.split.connection.network.quic.QuicheCommon.isQuicheErrDone
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toBoolean
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toByte
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toNativeSize
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.property.ErrorStatus
import com.intellij.platform.split.connection.property.ObservableProperty
import com.intellij.platform.split.connection.property.describeTransition
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * One logger for the file; every message is prefixed with the transport's name.
 */
private val logger = Logger.getInstance(QuicClientStreamTransport::class.java)

/**
 * Client transport bound to one peer address; construction starts the native handshake and the
 * worker thread at once.
 */
class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration,
) : QuicStreamTransport() {
  // Built from a decoded prefix plus the peer address, and used as the prefix of log messages and
  // of the thread name.
  override val name: String = decodeString(123201861, 123206850, 86869885349053L.toInt()) + peer + ""

  // Read by the worker loop to decide whether to keep running. The worker and the termination
  // handler write it.
  private val myConnectionState = ObservableProperty()
  override val connected: ObservableProperty
    get() = myConnectionState

  // Written on the socket's callback thread and drained only by the worker. The address in each
  // pair is always the constructor's peer.
  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()

  // Each element is an independent copy of one stream read, so consumers may keep it.
  override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // Producers append. The worker polls from the front, and unsent remainders go back to the front
  // so byte order on the stream is kept.
  override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // Only the presence of an element matters; any value wakes the worker's timed poll early.
  override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

  // The `!!` makes construction fail if the socket has no local address yet.
  private val localSockAddress = localSocket.localAddress!!.getQuicheSockAddr()

  private val peerSockAddr = peer.getQuicheSockAddr()

  // Creates the native connection with a fresh random 16-byte source connection ID and passes
  // hostName as the server name. The config carries the idle timeout and two application protocol
  // names.
  private fun quicConnection(): PointerByReference {
    val stringKey = 80095836327180L.toInt()
    val scid = Random.nextBytes(16)
    val config = QuicheConfig().apply {
      setCommonSensibleOptions(idleTimeout)
      setSupportedProtocols(decodeString(1008781561, 1008772225, stringKey), decodeString(1008781560, 1008766246, stringKey))
    }

    return Quiche.library.quiche_connect(
      hostName,
      scid,
      NativeSize(scid.size.toLong()),
      localSockAddress.getQuicheSockAddr(),
      localSockAddress.getNativeSize(),
      peerSockAddr.getQuicheSockAddr(),
      peerSockAddr.getNativeSize(),
      config.pointer
    )
  }

  // Runs before `connection` exists, so it only registers listeners and never touches quiche.
  init {
    myConnectionState.adviseWithPrev(lifetime) { previous, current ->
      logger.info(describeTransition(previous.asNullable, current))
    }

    // Only datagrams from the peer are queued, and each one also wakes the worker so it is
    // processed without waiting for the timeout.
    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { datagramBytes: ByteArray ->
      val stringKey = 83135544672368L.toInt()
      if (logger.isTraceEnabled) logger.trace(name + decodeString(2137277883, -2137291756, stringKey) + peer.printToString() + decodeString(2137277882, -2137289627, stringKey) + datagramBytes.size)
      socketReceivedDatagrams.add(peer to datagramBytes)
      wakeupQueue.add(true)
    }

    // Datagrams from any other address are only traced and then dropped.
    localSocket.adviseOnRemainingPackets(lifetime) { address: InetSocketAddress, datagramBytes: ByteArray ->
      val stringKey = 123318375842918L.toInt()
      if (logger.isTraceEnabled) logger.trace(name + decodeString(-1274871391, -1274859984, stringKey) + address.printToString() + decodeString(-1274871380, 1274857587, stringKey) + datagramBytes.size)
    }

    // A first signal is queued so the worker's first poll returns at once instead of waiting out a
    // timer.
    wakeupQueue.add(true)
  }

  // Declared between the two init blocks, so it is assigned before the block below starts the
  // thread that reads it.
  private val connection: PointerByReference = quicConnection()

  init {
    if (logger.isTraceEnabled) logger.trace(name + decodeString(123201862, -123193378, 86869885349053L.toInt()))

    // Daemon thread at priority 10, so it does not keep the JVM alive.
    val thread = thread(
      isDaemon = true,
      name = decodeString(123201863, -123183551, 86869885349053L.toInt()) + peer,
      priority = 10
    ) {
      quicThread()
    }

    // Nothing here signals wakeupQueue. The worker sees termination only when its current poll
    // returns, which can take up to one quiche timeout or one second. trySet then records the
    // closed state.
    lifetime.onTermination {
      if (logger.isTraceEnabled) logger.trace(name + decodeString(1767359131, 1767360526, 80816632252253L.toInt()))
      ThreadUtil.gracefullyJoinThread(thread)
      myConnectionState.trySet(ClosedState)
    }
  }

  // Every quiche call on `connection` happens on this thread, and the finally block frees it
  // exactly once when the loop ends for any reason.
  private fun quicThread() {
    val stringKey = 118019052688689L.toInt()
    // native memory backing the send info of each outgoing packet
    val packetSendInfo = Memory(512)

    try {
      // write into this ByteBuffer and read from the same ByteBuffer
      val data = ByteBuffer.allocate(64 shl 10)
      // receives the fin flag of a stream read
      val fin = ByteBuffer.allocate(1)

      logger.info(name + decodeString(-1941319481, -1941317540, stringKey))

      while (ObservableProperty.isActive(myConnectionState)) {
        if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319488, 1941307718, stringKey) + Quiche.library.quiche_conn_timeout_as_millis(connection) + decodeString(-1941319487, 1941324055, stringKey))
        // For example, a timer of 250_000_000 ns makes the poll below wait at most 250 ms, and a
        // wakeup signal ends it sooner.
        val timeoutNanos = Quiche.library.quiche_conn_timeout_as_nanos(connection)
        // a negative timeout means none is set; wait one second then
        val receiveTimeout = if (timeoutNanos < 0) 1_000_000_000L else timeoutNanos
        wakeupQueue.poll(receiveTimeout, TimeUnit.NANOSECONDS)

        // Checked after every wait, so a stopped lifetime or an inactive state ends the thread
        // before more native work is done.
        if (lifetime.isNotAlive || !ObservableProperty.isActive(myConnectionState)) {
          logger.info(name + decodeString(-1941319486, -1941337753, stringKey) + myConnectionState.value + decodeString(-1941319485, 1941339294, stringKey) + lifetime.isAlive)
          return
        }

        // Drains every datagram queued so far before the timer, state and stream steps below.
        while (true) {
          val packet = socketReceivedDatagrams.poll() ?: break
          if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319460, -1941327534, stringKey) + packet.first.printToString() + decodeString(-1941319459, 1941314675, stringKey) + packet.second.size.toNativeSize())
          // The sender is always given as peerSockAddr, which matches packet.first because only
          // peer datagrams are queued.
          val recvInfo = quiche_recv_info(peerSockAddr.getQuicheSockAddr(), peerSockAddr.size(), localSockAddress.getQuicheSockAddr(), localSockAddress.size())
          val bytesRead = Quiche.library.quiche_conn_recv(connection, ByteBuffer.wrap(packet.second), packet.second.size.toNativeSize(), recvInfo).toLong()
          assertQuicheError(decodeString(-1941319458, -1941316275, stringKey), bytesRead)
        }

        // Called on every pass, after the received packets have been processed.
        Quiche.library.quiche_conn_on_timeout(connection)

        // The change to connected happens once: later passes skip this check because the state is
        // no longer connecting.
        if (myConnectionState.value == ConnectingState) {
          val established = Quiche.library.quiche_conn_is_established(connection).toBoolean()
          if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319457, 1941327705, stringKey) + established)
          if (established) {
            myConnectionState.set(ConnectedState)
          }
        }

        // A connection closed after it was connected ends normally. If it closes while still
        // connecting, the handshake never completed and is reported as an error with a timeout
        // exception. Any other state falls through.
        if (Quiche.library.quiche_conn_is_closed(connection).toBoolean()) {
          val connectionState = myConnectionState.value
          if (connectionState == ConnectedState) {
            myConnectionState.set(ClosedState)
            return
          }
          else if (connectionState == ConnectingState) {
            myConnectionState.set(ErrorStatus(QuicTimeoutException(decodeString(-1941319464, 1941319434, stringKey))))
            return
          }
        }

        if (ObservableProperty.isConnected(myConnectionState)) {
          // The iterator lists only the streams that have data now. It is released in the finally
          // below even if a read throws.
          val readableStreams = Quiche.library.quiche_conn_readable(connection)
          try {
            while (true) {
              val id = LongByReference()
              if (!Quiche.library.quiche_stream_iter_next(readableStreams, id).toBoolean()) break
              val read = Quiche.library.quiche_conn_stream_recv(connection, id.value, data, data.capacity().toNativeSize(), fin).toLong()
              assertQuicheError(decodeString(-1941319463, -1941328484, stringKey), read)
              if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319462, 1941334138, stringKey) + id.value + " " + read + decodeString(-1941319461, -1941335059, stringKey))
              // Copies only the `read` bytes, because `data` is reused for the next stream and for
              // packets.
              receivedQueue.add(data.array().copyOf(read.toInt()))
              // A set fin byte ends the whole transport. The connection is closed as an
              // application close with error code 0 and no reason, and the state becomes closed. A
              // negative result is only logged.
              if (fin[0].toBoolean()) {
                logger.info(name + decodeString(-1941319468, 1941322319, stringKey))
                val closeResult = Quiche.library.quiche_conn_close(
                  connection,
                  true.toByte(),
                  0,
                  Pointer.NULL,
                  0.toNativeSize()
                )
                if (closeResult < 0) {
                  logger.warn(decodeString(-1941319467, -1941331775, stringKey) + getQuicheErrorName(closeResult))
                }
                myConnectionState.set(ClosedState)
                // Stops reading further streams in this pass once the connection is being closed.
                break
              }
            }
          }
          finally {
            Quiche.library.quiche_stream_iter_free(readableStreams)
          }
        }

        val isEstablished = Quiche.library.quiche_conn_is_established(connection).toBoolean()
        val isInEarlyData = Quiche.library.quiche_conn_is_in_early_data(connection).toBoolean()
        if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319466, -1941328330, stringKey) + isEstablished + decodeString(-1941319465, -1941314519, stringKey) + isInEarlyData)

        // Data may be written once the handshake is done, or earlier while early data is allowed.
        if (isEstablished || isInEarlyData) {
          while (true) {
            val outgoingData = toSendQueue.poll() ?: break
            // stream 4 is a client-initiated bidirectional stream
            val written = Quiche.library.quiche_conn_stream_send(
              connection,
              4L,
              outgoingData,
              outgoingData.size.toNativeSize(),
              false.toByte()
            ).toLong()

            // quiche accepted nothing, for example when flow control is exhausted. The message
            // goes back to the front, and addToSendQueue's signal makes the next pass retry
            // without waiting for the timer.
            if (written.isQuicheErrDone()) {
              // put the message back and stop sending for now
              if (logger.isTraceEnabled) logger.trace(decodeString(-1941319472, 1941310460, stringKey) + outgoingData.size + "")
              addToSendQueue(outgoingData)
              break
            }
            else {
              assertQuicheError(decodeString(-1941319471, 1941333761, stringKey), written)
              // Reporting more bytes than were offered ends the thread through the Throwable
              // handler with an error state.
              if (written > outgoingData.size) {
                throw IOException(decodeString(-1941319470, 1941327147, stringKey) + written + decodeString(-1941319469, -1941333670, stringKey) + outgoingData.size + "")
              }
              // Example: a 10000-byte message with 6000 written puts its last 4000 bytes back at
              // the front, and the loop polls them next. A result of 0 breaks out so the same
              // bytes are not retried in a tight loop.
              if (written < outgoingData.size) {
                // requeue the unsent rest in front of the queue
                if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319444, 1941333954, stringKey) + written + decodeString(-1941319443, -1941338755, stringKey) + outgoingData.size + "")
                addToSendQueue(outgoingData.copyOfRange(written.toInt(), outgoingData.size))
                if (written == 0L) break
              }
            }
          }
        }

        // Flushes every packet quiche has ready; the loop ends only when quiche reports done.
        while (true) {
          // Resets the position so each packet is written from the start of the shared buffer.
          data.rewind()
          if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319442, 1941315752, stringKey) + data.capacity() + decodeString(-1941319441, -1941336631, stringKey) + data.printToString())
          // The send info quiche fills in is not read; every packet goes to `peer`.
          val writtenBytes = Quiche.library.quiche_conn_send(connection, data, data.capacity().toNativeSize(), quiche_send_info(packetSendInfo)).toLong()
          if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319448, 1941326282, stringKey) + writtenBytes + decodeString(-1941319447, 1941337845, stringKey))
          if (writtenBytes.isQuicheErrDone()) {
            break
          }
          else {
            assertQuicheError(decodeString(-1941319446, -1941321155, stringKey), writtenBytes)
            if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319445, -1941314603, stringKey) + writtenBytes + decodeString(-1941319452, 1941309545, stringKey))

            try {
              if (logger.isTraceEnabled) logger.trace(name + decodeString(-1941319451, -1941314130, stringKey) + writtenBytes + decodeString(-1941319450, -1941311004, stringKey) + localSocket.localAddress.printToString() + decodeString(-1941319449, -1941325251, stringKey) + peer.printToString())
              // Sends only the first writtenBytes bytes of the shared buffer.
              localSocket.send(data.array().copyOf(writtenBytes.toInt()), peer)
            }
            catch (e: IOException) {
              // A failed send is logged and that packet is dropped; the loop goes on with the next
              // packet.
              logger.warn(name + decodeString(-1941319454, 1941333682, stringKey) + e.message, e)
            }
          }
        }
      }
    }
    catch (e: InterruptedException) {
      logger.info(name + decodeString(-1941319428, 1941332934, stringKey))
    }
    catch (e: Throwable) {
      logger.warn(name + decodeString(-1941319426, 1941323155, stringKey) + e.message, e)
      myConnectionState.set(ErrorStatus(e))
    }
    finally {
      // After this no quiche call may use `connection`. The send-info memory is zeroed here.
      Quiche.library.quiche_conn_free(connection)
      packetSendInfo.clear()
      logger.info(name + decodeString(-1941319453, 1941323668, stringKey))
    }
  }

  // Puts data at the head so it is sent before newer messages, and signals the worker.
  private fun addToSendQueue(outgoingData: ByteArray) {
    toSendQueue.addFirst(outgoingData)
    wakeupQueue.add(true)
  }

  // Builds the table of encoded strings and decodes each entry lazily into a per-slot cache.
  companion object {
    /**
     * Cycled by character index mod 7 while the table is built.
     */
    private val CHUNK_KEYS = intArrayOf(81, 3, 127, 123, 89, 90, 107)

    /**
     * 256 entries, indexed by the low byte of an encoded string's first character.
     */
    private val SEEDS = intArrayOf(
      124, 246, 186, 32, 232, 37, 48, 219, 55, 192, 209, 11, 23, 247, 66, 191,
      206, 177, 83, 196, 146, 136, 67, 222, 107, 92, 102, 237, 226, 138, 119, 143,
      5, 8, 64, 151, 76, 114, 105, 87, 45, 225, 214, 26, 158, 65, 153, 218,
      235, 111, 170, 140, 159, 175, 47, 193, 217, 73, 80, 169, 71, 68, 194, 46,
      147, 244, 137, 90, 149, 3, 106, 220, 240, 56, 13, 19, 1, 233, 241, 200,
      93, 172, 49, 130, 176, 234, 95, 215, 42, 228, 255, 201, 139, 4, 131, 154,
      197, 116, 6, 239, 98, 199, 121, 20, 9, 82, 61, 243, 142, 211, 198, 178,
      164, 104, 160, 161, 14, 50, 79, 245, 187, 109, 227, 21, 41, 53, 96, 229,
      207, 86, 28, 183, 208, 205, 22, 212, 166, 144, 230, 249, 165, 251, 135, 252,
      101, 77, 58, 126, 188, 132, 60, 91, 129, 7, 34, 236, 180, 120, 16, 156,
      31, 162, 167, 127, 51, 94, 189, 43, 190, 103, 123, 36, 115, 253, 52, 254,
      125, 134, 29, 39, 44, 113, 248, 63, 195, 97, 25, 35, 223, 118, 24, 182,
      62, 238, 89, 110, 0, 75, 152, 17, 155, 33, 69, 12, 250, 203, 148, 184,
      185, 27, 70, 15, 213, 202, 157, 145, 173, 88, 141, 18, 81, 78, 40, 10,
      163, 99, 242, 224, 84, 72, 38, 210, 74, 231, 54, 85, 108, 216, 150, 181,
      168, 112, 221, 117, 30, 57, 204, 174, 2, 122, 179, 133, 128, 59, 171, 100
    )

    /**
     * Filled once by the init block below.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache of decoded results, one per slot, filled on first use.
     */
    private val decodedStrings: Array<String?>

    /**
     * Walks `source` chunk by chunk, XORs each character with xorKey XOR CHUNK_KEYS[j % 7], and
     * interns the result into the next slot. The character after a chunk gives the next chunk's
     * length. After the first source ends, a second pass starts with chunk length 33 and key 4,
     * and the loop stops when that pass ends.
     */
    init {
      val strings = arrayOfNulls<String>(60)
      var count = 0
      var source = ""
      var chunkLength = 8
      var position = -1
      var xorKey = 86
      var secondPart = false
      while (true) {
        position++
        val chars = source.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (xorKey xor CHUNK_KEYS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < source.length) {
          chunkLength = source[position].code
          continue
        }
        if (secondPart) break
        source = ""
        chunkLength = 33
        position = -1
        xorKey = 4
        secondPart = true
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(60)
    }

    /**
     * The slot is (slotKey xor methodKey xor 0xffff85fd) and 0xffff. Two 8-bit keys come from
     * charKey xor methodKey minus a seed, wrapped into 0..255. For example, a low byte of 16 with
     * seed 40 gives -24 + 256 = 232. Even and odd positions use separate keys.
     */
    private fun decodeString(slotKey: Int, charKey: Int, methodKey: Int): String {
      val slot = (slotKey xor methodKey xor 0xffff85fd.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val seed = SEEDS[chars[0].code and 0xff]
        val mixed = charKey xor methodKey
        var evenKey = (mixed and 0xff) - seed
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - seed
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and mixed with the character just
            // decoded, so every later character depends on the earlier ones.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Stored so that each slot is decoded at most once per successful call, and later calls
        // return the cached string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
