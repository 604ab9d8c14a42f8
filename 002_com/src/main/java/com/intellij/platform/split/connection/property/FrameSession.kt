/*
 * FrameSession delivers numbered data frames reliably over a transport that can be dropped and
 * replaced, keeping each sent frame until the remote side confirms it. Outgoing bytes become data
 * frames placed on an unlimited outbox. A background coroutine on Dispatchers.IO drains the
 * outbox, adds each frame to the pending queue and byte counter, and writes it to the current
 * transport if one is attached. Each incoming data frame trims the pending queue by the
 * confirmation it carries and advances the received sequence. After a transport is attached,
 * drainOutbox runs the resume handshake and replays what is still pending, holding the same mutex
 * as the outbox loop so no new frame is written in between.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.options.registry.timeouts.ShutdownTimeout
import com.intellij.platform.split.connection.property.protocol.channel.ClosedFrame
import com.intellij.platform.split.connection.property.protocol.channel.ConfirmFrame
import com.intellij.platform.split.connection.property.protocol.channel.ControlFrame
import com.intellij.platform.split.connection.property.protocol.channel.DataFrame
import com.intellij.platform.split.connection.property.protocol.channel.Frame
import com.intellij.platform.split.connection.property.protocol.channel.ResumeFrame
import com.intellij.platform.split.connection.socket.ConnectionBase
import com.intellij.platform.split.connection.socket.FrameEndpoint
import com.intellij.platform.split.connection.socket.LOG
import com.intellij.platform.split.connection.creation.TransportInfo
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

/**
 * A frame session that keeps sent data frames until the remote side confirms them,
 * and resends the unconfirmed ones after a new transport is attached.
 */
class FrameSession(
  lifetime: Lifetime,
  sessionName: String,
  settings: Boolean,
) : ConnectionBase {
  /**
   * Used as the prefix of every log line and inside the error thrown by the transport getter when
   * no transport is attached.
   */
  override val name: String = decodeString(139458480 + (-26118).toChar().code,
                                           139458480 + (-30498).toChar().code,
                                           48593399487006L.toInt()) + sessionName

  /**
   * Starts at 1, and getAndIncrement gives concurrent sendBytes callers distinct numbers; sequence
   * starts at 0 and acceptSequence expects sequence + 1, so the first frame from the remote side
   * is likewise expected to be number 1.
   */
  private val nextFrameNumber = AtomicInteger(1)

  /** Number of the last accepted incoming frame. */
  private val sequence = AtomicInteger(0)

  /** Sent frames not yet confirmed by the remote side. */
  private val pendingFrames = LinkedBlockingQueue<DataFrame>()
  /**
   * Sum of byteSize over pendingFrames: enqueueFrame adds to it and pollFrame subtracts, so it
   * matches the queue only while frames leave through pollFrame.
   */
  private val pendingBytes = AtomicLong(0L)

  private val label: String = if (settings) "" else ""

  /**
   * Being unlimited, trySend fails only after the channel is closed at lifetime termination;
   * offerOutgoing then rethrows the close cause, and after a plain close() there is none, so the
   * frame is dropped quietly.
   */
  private val outbox = Channel<DataFrame>(Channel.UNLIMITED)

  /**
   * Null between reconnect and the next setTransport; while null, the outbox loop only queues
   * frames and does not send them.
   */
  private val _currentTransport = AtomicReference<TransportInfo?>(null)
  /**
   * Held per frame by the outbox loop and for the whole replay in drainOutbox, so frames created
   * during a replay are queued and written after the replayed ones.
   */
  private val transportLock = Mutex()
  /**
   * Set together with the current transport, cleared by reconnect, and cleared by drainOutbox once
   * a replay has finished on the same transport.
   */
  private val lastTransport = AtomicReference<TransportInfo?>(null)

  // --- Lifecycle ---------------------------------------------------------

  // The outbox is closed when the lifetime terminates.
  init {
    // The block runs for the whole lifetime; on termination the outbox is closed, and the for loop
    // still takes the frames already buffered before it ends, within the shutdown timeout.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decodeString(139458480 + (-26117).toChar().code, 139458480 + (-22183).toChar().code, 48593399487006L.toInt()),
      ShutdownTimeout.getInstance().value,
      { outbox.close() },
      Dispatchers.IO
    ) {
      for (frame in outbox) {
        transportLock.withLock {
          // Queued before sending so the frame stays pending even when no transport is attached or
          // the write fails; drainOutbox resends it later.
          enqueueFrame(frame)
          // sendToTransport swallows I/O errors, so the loop goes on to the next frame; any other
          // error propagates and ends the loop.
          if (_currentTransport.get() != null) sendToTransport(frame)
        }
      }
    }
  }

  /**
   * Every use of connectionInfo passes through here, so sending closed or control frames,
   * receiving, and writing all throw IllegalStateException while no transport is attached.
   */
  private val transport: TransportInfo
    get() = _currentTransport.get()
      ?: throw IllegalStateException(name + decodeString(-1959496500 + -(-5987).toChar().code,
                                                          -1959496500 + -(-14835).toChar().code,
                                                          120811175511965L.toInt()))

  private val connectionInfo: FrameEndpoint get() = transport.endpoint

  fun getPendingBytes(): Long = pendingBytes.get()

  // --- Transport switch --------------------------------------------------

  /**
   * Attaches [transport] as the current transport of this session.
   */
  fun setTransport(transport: TransportInfo) {
    // From here on the outbox loop writes new frames straight to this transport; drainOutbox
    // replays only while this stays the current transport.
    lastTransport.set(transport)
    _currentTransport.set(transport)
  }

  // --- Data sending ------------------------------------------------------

  fun sendBytes(bytes: ByteArray) {
    // The confirmation carried is the current sequence, the last accepted incoming number: after
    // accepting remote frames 1 to 5, the new frame confirms 5, and the remote side can drop its
    // own pending frames up to 5.
    sendFrame(DataFrame(nextFrameNumber.getAndIncrement(), sequence.get(), bytes))
  }

  /**
   * Only data frames go through the outbox and pending queue, so only they are resent; closed and
   * control frames are written directly and are lost if that write fails. Any other frame type is
   * logged as an error and not sent.
   */
  fun sendFrame(frame: Frame) {
    val seed = 122416059365605L.toInt()
    when (frame) {
      is ClosedFrame -> flushPendingFrames(frame)
      is DataFrame -> trySendFrame(frame)
      is ControlFrame -> handleControlFrame(frame)
      else -> {
        LOG.error(decodeString(901499460 - 5865, -901499460 - 13205, seed) + ClosedFrame::class.simpleName +
                  decodeString(901499460 - 5866, 901499460 + 12836, seed) + DataFrame::class.simpleName +
                  decodeString(901499460 - 5867, 901499460 - 4811, seed) + frame +
                  decodeString(901499460 - 5868, 901499460 - 8211, seed))
      }
    }
  }

  private fun flushPendingFrames(frame: ClosedFrame) {
    val seed = 83715958117047L.toInt()
    // Writes the closed frame directly and only while the endpoint reports active; otherwise
    // nothing is sent and nothing is queued.
    if (connectionInfo.isActive) {
      LOG.trace {
        name + decodeString(-1544397810 - 17153, 1544397810 - 851, seed) + label +
        decodeString(-1544397810 - 17154, 1544397810 + 10653, seed) + frame
      }
      sendToTransport(frame)
    }
  }

  private fun handleControlFrame(frame: ControlFrame) {
    // Same rule as for closed frames: an inactive endpoint means the control frame is simply not
    // sent.
    if (!connectionInfo.isActive) return
    sendToTransport(frame)
  }

  private fun trySendFrame(frame: DataFrame) {
    sendOn(frame)
  }

  private fun offerOutgoing(result: ChannelResult<Unit>) {
    // Failure without a cause, as after a plain close, returns normally and the frame is lost
    // without error.
    if (result.isSuccess) return
    result.exceptionOrNull()?.let { throw it }
  }

  fun reconnect() {
    LOG.info(name + decodeString(-248770860 - -8021, 248770860 - 10745, 126297559541129L.toInt()))
    // Afterwards new frames only wait in the pending queue until a later setTransport and
    // drainOutbox.
    clearTransports()
  }

  private fun clearTransports() {
    _currentTransport.set(null)
    lastTransport.set(null)
  }

  // --- Shared frame handling ---------------------------------------------

  /** Sends a frame on the current transport; I/O failures are logged, other failures are rethrown. */
  private fun sendToTransport(frame: Frame) {
    val seed = 38081252702565L.toInt()
    LOG.trace {
      name + decodeString(2072609910 + (-20914).toChar().code, 2072609910 + (-10510).toChar().code, seed) + label +
      decodeString(2072609910 + (-20907).toChar().code, -2072609910 + -(-7407).toChar().code, seed) + frame
    }
    try {
      connectionInfo.sendFrame(frame)
    }
    catch (t: Throwable) {
      when (t) {
        is ClosedChannelException, is IOException -> {
          LOG.warn(name + decodeString(2072609910 + (-20908).toChar().code, 2072609910 + (-21363).toChar().code, seed) +
                   t.message, t)
          LOG.warn(name + decodeString(2072609910 + (-20909).toChar().code, -2072609910 + -(-8387).toChar().code, seed))
        }
        else -> {
          LOG.error(name + decodeString(2072609910 + (-20910).toChar().code, -2072609910 + -(-16888).toChar().code, seed) +
                    t.message)
          // Everything else, including the IllegalStateException from a missing transport, is
          // rethrown to the caller.
          throw t
        }
      }
    }
  }

  /**
   * Handles an incoming data frame: its confirmation trims the pending queue even when the frame
   * itself is a duplicate, then its own number decides the result; a false result means the frame
   * was already accepted.
   */
  fun acceptFrame(frame: DataFrame): Boolean {
    val seed = 65103541397442L.toInt()
    LOG.trace {
      name + decodeString(427157130 - 31267, -427157130 - -(-18411).toChar().code, seed) + label +
      decodeString(427157130 - 31274, -427157130 - -(-26911).toChar().code, seed) + frame
    }
    handleAcknowledgement(frame)
    val accepted = acceptSequence(frame)
    LOG.trace { name + decodeString(427157130 - 31273, -427157130 - -(-21689).toChar().code, seed) + accepted }
    return accepted
  }

  private fun handleAcknowledgement(frame: DataFrame) {
    LOG.trace { decodeString(-345762660 - -10693, 345762660 - 6144, 21289807132107L.toInt()) + frame }
    discardAcknowledged(frame.confirmedNumber)
  }

  private fun acceptSequence(frame: DataFrame): Boolean {
    val seed = 25021638845251L.toInt()
    val expected = sequence.get() + 1
    // A gap is only logged, not rejected: with sequence 3, frame 5 logs that 4 was expected, is
    // still accepted below, and moves sequence to 5.
    if (expected != frame.number) {
      LOG.warn(name + decodeString(-840682980 - -(-2356).toChar().code, 840551910 + (-15412).toChar().code, seed) + label +
               decodeString(-840682980 - -(-2353).toChar().code, 840682980 - (-590).toChar().code, seed) + expected +
               decodeString(-840682980 - -(-2354).toChar().code, -840551910 + -(-7777).toChar().code, seed) + frame.number)
    }
    // Only a number above the last accepted one counts as new: with sequence 3, frames 3 or 2 are
    // logged and return false.
    if (sequence.get() < frame.number) {
      LOG.trace {
        name + decodeString(-840682980 - -(-2375).toChar().code, 840551910 + (-170).toChar().code, seed) + sequence.get() +
        decodeString(-840682980 - -(-2376).toChar().code, -840682980 - -(-208).toChar().code, seed) + frame.number
      }
      sequence.set(frame.number)
      return true
    }
    LOG.warn(name + decodeString(-840682980 - -(-2373).toChar().code, 840551910 + (-10018).toChar().code, seed) +
             sequence.get() +
             decodeString(-840682980 - -(-2374).toChar().code, 840682980 - (-9215).toChar().code, seed) + frame.number +
             decodeString(-840682980 - -(-2379).toChar().code, -840551910 + -(-14005).toChar().code, seed))
    return false
  }

  /**
   * Returns null on an empty queue; discardAcknowledged checks non-emptiness before each call.
   */
  private fun peekFrame(): DataFrame = pendingFrames.peek()

  private fun pollFrame(): DataFrame {
    // Subtracts the frame's size so pendingBytes stays equal to the bytes still queued.
    return pendingFrames.poll().also { pendingBytes.addAndGet(-it.byteSize.toLong()) }!!
  }

  /** Removes frames confirmed by the remote side from the pending queue. */
  private fun discardAcknowledged(remoteFrameConfirmedNumber: Int) {
    val seed = 75885872365569L.toInt()
    // Walks from the head: with queue 5, 6, 7, 8 and confirmation 7, frames 5 and 6 are removed as
    // lower, 7 is removed on the exact match, and 8 stays. With confirmation 0 or 4 and head 5,
    // nothing is removed; an empty queue skips the loop.
    while (pendingFrames.isNotEmpty()) {
      val frame = peekFrame()
      if (frame.number == remoteFrameConfirmedNumber) {
        pollFrame()
        return
      }
      // A head numbered above the confirmation is not confirmed yet, and the walk stops there.
      if (frame.number >= remoteFrameConfirmedNumber) {
        LOG.trace {
          name + decodeString(-1904840310 - -(-9696).toChar().code, 1904840310 - (-25722).toChar().code, seed) + label +
          decodeString(-1904840310 - -(-9713).toChar().code, 1904840310 - (-13616).toChar().code, seed) +
          remoteFrameConfirmedNumber +
          decodeString(-1904840310 - -(-9714).toChar().code, -1904840310 - -(-23557).toChar().code, seed) + frame.number +
          decodeString(-1904840310 - -(-9698).toChar().code, -1904840310 - -(-15953).toChar().code, seed) +
          remoteFrameConfirmedNumber
        }
        break
      }
      LOG.trace {
        name + decodeString(-1904840310 - -(-9696).toChar().code, 1904840310 - (-25722).toChar().code, seed) + label +
        decodeString(-1904840310 - -(-9711).toChar().code, -1904840310 - -(-26248).toChar().code, seed) +
        remoteFrameConfirmedNumber +
        decodeString(-1904840310 - -(-9712).toChar().code, -1904840310 - -(-9559).toChar().code, seed) + frame.number +
        decodeString(-1904840310 - -(-9698).toChar().code, -1904840310 - -(-15953).toChar().code, seed) +
        remoteFrameConfirmedNumber
      }
      pollFrame()
    }
  }

  /** Adds a frame to the pending queue. */
  private fun enqueueFrame(frame: DataFrame) {
    // Called only from the outbox loop while transportLock is held.
    LOG.trace { name + decodeString(-1856737620 - 15311, 1856737620 - 4431, 119668817017179L.toInt()) + frame }
    pendingFrames.offer(frame)
    pendingBytes.addAndGet(frame.byteSize.toLong())
  }

  /**
   * Reads one frame from the current endpoint. Non-cancellation failures are logged as warnings,
   * every failure is traced, and the original exception is rethrown.
   */
  suspend fun receiveFrame(): ClosedFrame {
    val seed = 55497777789069L.toInt()
    LOG.trace {
      name + decodeString(-1789629780 - -18569, -1789629780 - -11575, seed) + _currentTransport.get()?.name
    }
    val frame = try {
      try {
        connectionInfo.receiveFrame()
      }
      catch (e: Throwable) {
        if (e !is CancellationException) LOG.warn(e)
        throw e
      }
    }
    catch (e: Throwable) {
      LOG.trace { name + decodeString(-1789629780 - -18559, -1789629780 - -27607, seed) }
      throw e
    }
    LOG.trace { name + decodeString(-1789629780 - -18568, -1789629780 - -15519, seed) }
    return frame
  }

  /**
   * Performs the resume handshake on [originalTransport] and resends the frames
   * the remote side has not confirmed yet.
   */
  suspend fun drainOutbox(originalTransport: TransportInfo) {
    val seed = 112095832065176L.toInt()
    LOG.info(name + decodeString(1480566720 + (-22709).toChar().code, 1480566720 + (-14799).toChar().code, seed) +
             pendingFrames.size)
    // Tells the remote side the last frame accepted here, so it can answer with how much of this
    // session's output it already has.
    sendFrame(ResumeFrame.create(sequence.get()))
    val response = receiveFrame()
    // Any reply other than a confirmation aborts the resume with IllegalStateException before
    // anything is replayed.
    check(response is ConfirmFrame) {
      decodeString(1480566720 + (-22712).toChar().code, 1480566720 + 24170, seed) + response
    }
    LOG.debug {
      name + decodeString(1480566720 + (-22711).toChar().code, -1480566720 - 24235, seed) + response.confirmedNumber
    }
    // Removes what the remote side already holds, so only frames it never received remain to be
    // resent.
    discardAcknowledged(response.confirmedNumber)
    transportLock.withLock {
      pendingFrames.forEachIndexed { index, frame ->
        LOG.debug {
          name + decodeString(1480566720 + (-22714).toChar().code, -1480566720 + -(-30618).toChar().code, seed) +
          (index + 1) +
          decodeString(1480566720 + (-22713).toChar().code, -1480566720 + -(-12259).toChar().code, seed) + label +
          decodeString(1480566720 + (-22716).toChar().code, 1480566720 + (-28650).toChar().code, seed) + frame
        }
        // Stops when the transport was replaced or the coroutine cancelled; the return leaves
        // drainOutbox entirely, releases the lock, and leaves lastTransport as it was.
        if (_currentTransport.get() != originalTransport || !coroutineContext.isActive) return
        // A failed resend is logged and the replay moves on; every frame stays queued until a
        // later confirmation removes it.
        runCatching { sendToTransport(frame) }.getOrLogException(LOG)
      }
      // Clears lastTransport only if it still refers to this transport, so one set concurrently by
      // setTransport is kept.
      lastTransport.compareAndExchange(originalTransport, null)
    }
  }

  /**
   * Hands the frame to the outbox loop without suspending.
   */
  private fun sendOn(frame: DataFrame) = offerOutgoing(outbox.trySend(frame))

  private companion object {
    private val SEGMENT_KEYS = intArrayOf(42, 17, 110, 72, 103, 118, 7)

    private val DECODE_KEYS = intArrayOf(
      104, 171, 185, 106, 105, 110, 84, 85, 199, 130,
      229, 252, 68, 82, 215, 111, 173, 45, 160, 14,
      65, 148, 89, 230, 237, 90, 33, 92, 167, 121,
      187, 117, 71, 194, 0, 7, 66, 59, 21, 243,
      240, 48, 30, 94, 170, 57, 249, 154, 119, 41,
      146, 86, 22, 166, 161, 50, 238, 77, 168, 158,
      44, 101, 217, 103, 182, 78, 244, 49, 210, 98,
      72, 96, 81, 138, 40, 222, 34, 67, 64, 206,
      184, 35, 156, 198, 91, 144, 118, 141, 100, 152,
      239, 140, 42, 150, 189, 47, 133, 1, 97, 221,
      253, 142, 54, 75, 227, 136, 36, 74, 8, 53,
      191, 37, 93, 125, 250, 13, 114, 2, 183, 155,
      207, 228, 179, 108, 226, 55, 224, 205, 15, 203,
      163, 176, 242, 246, 236, 5, 175, 61, 225, 79,
      83, 58, 62, 56, 134, 73, 135, 251, 165, 25,
      112, 122, 232, 137, 255, 6, 254, 235, 211, 151,
      164, 212, 162, 180, 174, 52, 132, 109, 159, 213,
      192, 60, 126, 63, 23, 115, 31, 218, 202, 247,
      10, 181, 209, 9, 172, 88, 193, 29, 18, 20,
      127, 123, 128, 186, 157, 153, 124, 43, 147, 39,
      197, 145, 102, 113, 129, 4, 139, 51, 214, 24,
      241, 28, 200, 233, 70, 208, 201, 27, 116, 177,
      32, 80, 204, 26, 11, 3, 220, 188, 17, 120,
      245, 190, 231, 87, 178, 216, 196, 248, 19, 195,
      149, 99, 95, 16, 143, 219, 169, 234, 38, 131,
      69, 46, 12, 107, 76, 223,
    )

    private val ENCODED_STRINGS: Array<String?>
    private val DECODED_STRINGS: Array<String?>

    // Unpacks the length-prefixed string segments of both blobs.
    init {
      val strings = arrayOfNulls<String>(51)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var segmentLength = 8
      var position = -1
      var blobKey = 95
      var lastBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + segmentLength).toCharArray()
        var i = 0
        do {
          chars[i] = (chars[i].code xor (blobKey xor SEGMENT_KEYS[i % 7])).toChar()
          i++
        }
        while (i < chars.size)
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < blobLength) {
          segmentLength = blob[position].code
          continue
        }
        if (lastBlob) break
        blob = ""
        blobLength = blob.length
        segmentLength = 9
        position = -1
        blobKey = 107
        lastBlob = true
      }
      ENCODED_STRINGS = strings
      DECODED_STRINGS = arrayOfNulls(51)
    }

    // The index comes from id xor seed xor a constant, kept to 16 bits. On first use, the stored
    // entry is decoded with two rolling byte keys, one for even positions and one for odd, each
    // updated from the character it produced. The result is interned and cached, so later calls
    // return the same instance.
    private fun decodeString(id: Int, mask: Int, seed: Int): String {
      val index = (id xor seed xor 0xbb6) and 0xffff
      if (DECODED_STRINGS[index] == null) {
        val chars = ENCODED_STRINGS[index]!!.toCharArray()
        // The starting keys come from the low and second bytes of mask xor seed, each reduced by a
        // table value chosen by the first stored character and wrapped into 0 to 255.
        val shift = DECODE_KEYS[chars[0].code and 0xff]
        val mixed = mask xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        DECODED_STRINGS[index] = String(chars).intern()
      }
      return DECODED_STRINGS[index]!!
    }
  }
}
