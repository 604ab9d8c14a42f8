/*
 * Frames messages over a ByteChannel as a 4-byte length prefix followed by the encoded frame, and
 * fans incoming frames and errors out to subscribers. Construction launches a ReconnectLoop with
 * this transport on the IO dispatcher; readFrame pulls one frame off the byte channel, while
 * enqueueFrame and enqueueError push into unbounded coroutine channels. Before start, receive
 * consumes the frame channel directly. Start instead pumps both channels into shared flows that
 * subscribe and subscribeErrors collect. Atomic started and closed flags make start and close take
 * effect once, and log text comes from decode over a table unpacked in the companion.
 */
package com.intellij.platform.split.connection.transport.channel

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.channel.FrameConnection
import com.intellij.platform.split.connection.channel.ReconnectLoop
import com.intellij.platform.split.connection.transport.channel.frame.ClosedFrame
import com.intellij.platform.split.connection.transport.channel.frame.ControlFrame
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import com.intellij.platform.split.connection.transport.channel.frame.FrameDecoder
import com.intellij.platform.split.connection.transport.channel.frame.FrameException
import com.intellij.platform.split.connection.socket.ConnectionBase
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

class ByteChannelTransport(
  private val lifetime: Lifetime,
  serviceName: String,
  override val channel: ByteChannel,
) : FrameTransport, ConnectionBase, FrameConnection {
  /**
   * Prefix of every log message: a decoded table entry followed by serviceName.
   */
  override val name = decode(-132437459, 132432751, 132423268) + serviceName
  /**
   * Built on MutableSharedFlow() with no replay, so a collector only sees values emitted after it
   * starts collecting.
   */
  private val frameFlow = SignalFlow<Frame>(decode(-132437462, -132429670, 132423268), MutableSharedFlow())
  /**
   * Unbounded, so enqueueFrame never waits for a consumer; frames queue until receive or the pump
   * takes them.
   */
  private val frameChannel = NamedChannel<Frame>(decode(-132437461, 132444645, 132423268), Channel(Channel.UNLIMITED))
  private val errorFlow = SignalFlow<Throwable>(decode(-132437464, 132419020, 132423268), MutableSharedFlow())
  private val errorChannel = NamedChannel<Throwable>(decode(-132437463, -132416058, 132423268), Channel(Channel.UNLIMITED))
  private val isStarted: Boolean get() = started.get()
  private val started = AtomicBoolean(false)
  private val isClosed: Boolean get() = closed.get()
  private val closed = AtomicBoolean(false)

  init {
    // Closing either channel only logs the cause at debug level; it does not close the transport
    // or the byte channel.
    frameChannel.channel.invokeOnClose { e -> logSendClosed(e) }
    errorChannel.channel.invokeOnClose { e -> logReceiveClosed(e) }
    // The reconnect loop runs on the IO dispatcher for as long as the constructor's lifetime
    // lives.
    lifetime.launch(Dispatchers.IO, action = ReconnectLoop(this))
  }

  /**
   * Builds the 4-byte size header plus frame bytes in one buffer and sends it with a single
   * writeAll. For example, a 100-byte frame gives msgSize 104, which fits in this thread's
   * 65536-byte buffer, so a slice limited to 104 is used; a 70000-byte frame needs 70004 bytes and
   * gets a fresh allocation.
   */
  override fun send(frame: Frame) {
    val frameBuffer = frame.toBuffer()
    // Rewinding makes the whole frame count, wherever toBuffer left the position.
    frameBuffer.rewind()
    val frameSize = frameBuffer.remaining()
    val msgSize = HEADER_SIZE + frameSize

    if (LOG.isTraceEnabled) {
      LOG.trace(name + decode(-1759453599, 1759460666, 1759472162) + frameSize + decode(-1759453598, 1759451413, 1759472162))
    }
    // Writes go to the slice, so the thread-local buffer's own position stays at 0 between calls.
    val writeBuffer = if (msgSize > BUFFER_SIZE) ByteBuffer.allocate(msgSize) else WRITE_BUFFER.get().slice().apply { limit(msgSize) }
    writeBuffer.putInt(frameSize)
    writeBuffer.put(frameBuffer)
    // Back to index 0 so writeAll sends header and payload; the limit stays at msgSize.
    writeBuffer.rewind()
    // The message is built before this check; a closed channel turns send into a silent no-op
    // rather than an error.
    if (!channel.isOpen) {
      if (LOG.isTraceEnabled) {
        LOG.trace(name + decode(-1759453597, -1759475224, 1759472162))
      }
      return
    }
    if (!channel.writeAll(writeBuffer)) throw IllegalStateException(name + decode(-1759453596, -1759461153, 1759472162))
  }

  @Throws(FrameException::class)
  override suspend fun receive(): ClosedFrame {
    if (isClosed) throw IllegalStateException(decode(-158614697, -158628976, 158600975))
    if (isStarted) throw IllegalStateException(decode(-158614698, 158602239, 158600975))
    return when (val frame = frameChannel.channel.receive()) {
      is ClosedFrame -> {
        if (LOG.isTraceEnabled) {
          LOG.trace(name + decode(-158614703, -158629285, 158600975) + frame)
        }
        frame
      }
      // Control frames are skipped; wait for the next frame
      is ControlFrame -> receive()
      else -> throw FrameException(ClosedFrame::class.java, frame)
    }
  }

  /**
   * Only the first call on an open channel closes it. If the channel was already closed elsewhere,
   * this returns before setting closed, so receive's closed check stays false in that case.
   */
  override fun close() {
    if (LOG.isDebugEnabled) {
      LOG.debug(name + decode(950453587, 950437328, -950439665))
    }
    if (!channel.isOpen) {
      LOG.info(name + decode(950453586, 950450636, -950439665) + channel)
      return
    }
    if (!closed.compareAndSet(false, true)) {
      LOG.info(name + decode(950453597, -950454405, -950439665))
      return
    }
    
    channel.close()
  }

  /**
   * Only frames passing filter reach handler; the subscription runs on the caller's lifetime, not
   * the transport's.
   */
  override fun subscribe(lifetime: Lifetime, filter: (Frame) -> Boolean, handler: (Frame) -> Unit) =
    subscribeFlow(lifetime, frameFlow, filter, handler)

  override fun subscribeErrors(lifetime: Lifetime, handler: (Throwable) -> Unit) =
    subscribeFlow(lifetime, errorFlow, handler = handler)

  /**
   * Second and later calls only warn. Otherwise one pump per channel is launched on the transport
   * lifetime.
   */
  override fun start() {
    if (!started.compareAndSet(false, true)) {
      LOG.warn(name + decode(-1082076896, 1082074539, 1082090875))
      return
    }
    pumpToFlow(frameChannel, frameFlow)
    pumpToFlow(errorChannel, errorFlow)
  }

  /**
   * Blocking read of one frame: a 4-byte size, then exactly that many bytes decoded by
   * FrameDecoder. Returns null when the channel is closed or the header read fails; once a header
   * is read, a bad size or short body throws instead.
   */
  override fun readFrame(): Frame? {
    val allocated = READ_BUFFER.get()
    allocated.rewind()

    val readBuffer = allocated.slice()
    // Limiting the slice to 4 lets readAll fill exactly the header.
    readBuffer.limit(HEADER_SIZE)

    if (!channel.isOpen) {
      LOG.warn(name + decode(884721627, 884717432, -884706424))
      return null
    }

    if (!channel.readAll(readBuffer)) {
      LOG.warn(name + decode(884721624, 884727519, -884706424))
      return null
    }

    // getInt reads from index 0 in ByteBuffer's default big-endian order, matching putInt in send.
    allocated.rewind()
    val frameSize = allocated.getInt()
    // Valid sizes are 0 to MAX_FRAME_SIZE; a header of four 0xFF bytes reads as -1 and is rejected
    // here.
    if (frameSize < 0) throw IllegalStateException(name + decode(884721625, 884703967, -884706424) + frameSize)
    if (frameSize > MAX_FRAME_SIZE) throw IllegalStateException(name + decode(884721630, 884721976, -884706424) + frameSize + decode(884721631, 884726057, -884706424))

    // Frames up to 65536 bytes reuse this thread's buffer and overwrite the header; a 1000-byte
    // frame fills indexes 0 to 999. Larger frames get their own buffer.
    val buffer = if (frameSize <= BUFFER_SIZE) {
      allocated.rewind()
      allocated
    }
    else ByteBuffer.allocate(frameSize)

    val slicedReadBuffer = buffer.slice()
    slicedReadBuffer.limit(frameSize)

    if (!channel.readAll(slicedReadBuffer)) throw IllegalStateException(name + decode(884721629, 884703233, -884706424) + frameSize)

    // After the read, slicedReadBuffer's position sits at its end, so decoding needs a fresh slice
    // from index 0.
    buffer.rewind()
    val slicedDecodeBuffer = buffer.slice()
    slicedDecodeBuffer.limit(frameSize)

    // With the shared buffer, the next readFrame on the same thread overwrites these bytes.
    val frame = FrameDecoder.decode(slicedDecodeBuffer)
    if (LOG.isTraceEnabled) {
      LOG.trace(name + decode(884721634, 884708415, -884706424) + frame)
    }
    return frame
  }

  /**
   * Sends into an unbounded channel, so this suspends only in the sense of the API; a closed
   * channel makes send throw.
   */
  override suspend fun enqueueFrame(frame: Frame) = sendToChannel(frameChannel, frame)

  override suspend fun enqueueError(t: Throwable) = sendToChannel(errorChannel, t)

  override fun getFrameChannel(): NamedChannel<Frame> = frameChannel

  override fun getErrorChannel(): NamedChannel<Throwable> = errorChannel

  private suspend fun <T> sendToChannel(channel: NamedChannel<T>, entry: T) {
    if (LOG.isTraceEnabled) {
      LOG.trace(name + decode(-845019852, -844999138, 845001055) + channel.name + decode(-845019849, -845001632, 845001055) + entry)
    }
    channel.channel.send(entry)
  }

  private fun <T> subscribeFlow(
    lifetime: Lifetime,
    flow: SignalFlow<T>,
    filter: (T) -> Boolean = { true },
    handler: (T) -> Unit,
  ) {
    if (LOG.isDebugEnabled) {
      LOG.debug(decode(1000598165, 1000592923, -1000579332) + flow.name)
    }
    // Subscribing after start only warns; the subscription is still launched.
    if (isStarted) LOG.warn(name + decode(1000598162, -1000588945, -1000579332))
    lifetime.launch(Dispatchers.IO, action = FlowSubscription(flow, filter, handler))
  }

  private fun <T> pumpToFlow(channel: NamedChannel<T>, flow: SignalFlow<T>) {
    // Pumps run on the transport lifetime, not on any subscriber's.
    lifetime.launch(Dispatchers.IO, action = ChannelPump(channel, flow, this))
  }

  private fun logSendClosed(e: Throwable?) {
    if (LOG.isDebugEnabled) {
      LOG.debug(name + decode(-26648565, 26642149, 26661988) + e)
    }
  }

  private fun logReceiveClosed(e: Throwable?) {
    if (LOG.isDebugEnabled) {
      LOG.debug(name + decode(1321510566, -1321513730, -1321528630) + e)
    }
  }

  companion object {
    // Per-position masks used when unpacking the packed string table
    private val STRING_MASKS = intArrayOf(43, 28, 12, 124, 67, 41, 85)

    // Start key for decoding a string, chosen by its first character
    private val KEY_TABLE = intArrayOf(
      217, 115, 194, 30, 175, 38, 9, 71, 198, 178, 108, 57, 218, 160, 162, 155,
      183, 94, 10, 96, 149, 58, 33, 84, 91, 3, 135, 8, 166, 64, 195, 72,
      79, 220, 201, 248, 249, 169, 20, 97, 147, 63, 202, 133, 226, 77, 125, 110,
      134, 37, 247, 191, 255, 251, 179, 73, 244, 122, 76, 176, 66, 88, 137, 130,
      101, 172, 210, 2, 126, 15, 80, 11, 139, 196, 143, 40, 83, 171, 98, 232,
      60, 93, 221, 168, 148, 250, 157, 150, 39, 229, 118, 253, 13, 186, 185, 241,
      152, 27, 132, 111, 145, 192, 46, 89, 86, 106, 156, 236, 225, 239, 36, 116,
      131, 238, 31, 49, 181, 48, 222, 4, 56, 129, 117, 188, 124, 199, 35, 138,
      23, 214, 18, 204, 163, 190, 103, 211, 197, 47, 28, 45, 254, 92, 43, 167,
      109, 164, 121, 184, 29, 75, 78, 82, 12, 26, 245, 102, 193, 87, 24, 240,
      228, 212, 22, 208, 90, 68, 154, 104, 187, 206, 142, 159, 62, 144, 114, 6,
      74, 205, 42, 233, 207, 59, 1, 200, 234, 107, 32, 7, 252, 5, 52, 119,
      243, 230, 81, 105, 120, 158, 16, 17, 242, 223, 235, 53, 219, 128, 170, 113,
      14, 99, 136, 182, 151, 213, 174, 215, 231, 19, 41, 165, 177, 70, 203, 173,
      123, 146, 180, 237, 44, 153, 61, 224, 67, 112, 65, 51, 216, 21, 0, 85,
      246, 55, 140, 54, 141, 127, 100, 69, 34, 95, 25, 189, 50, 227, 161,
    )

    /**
     * ENCODED_STRINGS is filled once in init; DECODED_STRINGS starts all null and each slot is
     * filled on its first decode.
     */
    private val ENCODED_STRINGS: Array<String?>
    private val DECODED_STRINGS: Array<String?>

    init {
      // Both blocks fill one 40-slot table, the second continuing at the count the first returned.
      val strings = arrayOfNulls<String>(40)
      val count = unpackStrings("", 8, 19, strings, 0)
      unpackStrings("", 42, 20, strings, count)
      ENCODED_STRINGS = strings
      DECODED_STRINGS = arrayOfNulls(40)
    }

    private val LOG = Logger.getInstance(ByteChannelTransport::class.java)
    private const val HEADER_SIZE = 4
    /**
     * Upper bound on a frame's declared size, checked before any body buffer is allocated.
     */
    private const val MAX_FRAME_SIZE: Int = 300000000
    /**
     * 64 shl 10 is 65536 bytes, the size of each thread-local buffer.
     */
    private const val BUFFER_SIZE: Int = 64 shl 10
    /**
     * Per-thread buffers, so concurrent send or readFrame calls on different threads never share
     * scratch space.
     */
    private val READ_BUFFER = ThreadLocal.withInitial(ByteChannelTransport::createReadBuffer)
    private val WRITE_BUFFER = ThreadLocal.withInitial(ByteChannelTransport::createWriteBuffer)

    private fun createReadBuffer(): ByteBuffer = ByteBuffer.allocate(BUFFER_SIZE)

    private fun createWriteBuffer(): ByteBuffer = ByteBuffer.allocate(BUFFER_SIZE)

    // Splits length-prefixed chunks out of the packed data and unmasks them into the table
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      // Starting at -1 makes the first increment land on 0; later increments step past the length
      // character.
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // Each character is xored with mask xor STRING_MASKS[index % 7], so the masks repeat
          // every 7 characters.
          chars[index] = (chars[index].code xor (mask xor STRING_MASKS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        // The character after a chunk gives the next chunk's length as its char code.
        length = data[position].code
      }
    }

    // Decodes a table entry on first use and caches the result
    private fun decode(id: Int, seed: Int, key: Int): String {
      // The slot is id xor key xor 0xb44a, cut to 16 bits; callers must pass a combination that
      // lands within the 40 slots.
      val index = (id xor key xor 0xb44a) and 0xffff
      if (DECODED_STRINGS[index] == null) {
        val chars = ENCODED_STRINGS[index]!!.toCharArray()
        // The low byte of the first stored character picks the start value from KEY_TABLE.
        val start = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // The even-position key is the low byte of seed xor key minus start, wrapped into 0 to
        // 255. For example, low byte 16 with start 40 gives -24, then 232.
        var evenKey = (mixed and 0xff) - start
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key uses the second byte of the same mix.
        var oddKey = ((mixed and 0xffff) ushr 8) - start
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Each decoded character advances its own key: a rotate right by 3 within 8 bits, then
            // an xor with that character. For example, 232 rotates to 29, and after an 'a' (97)
            // the key becomes 124. Even and odd positions keep separate keys.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Cached so each slot is decoded at most once per process, barring concurrent first calls.
        DECODED_STRINGS[index] = String(chars).intern()
      }
      return DECODED_STRINGS[index]!!
    }
  }
}
