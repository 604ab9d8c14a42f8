/*
 * Serializes connection state changes: callers post requests with updateState, and one coroutine
 * launched in init checks each request against the current state before publishing it. Requests go
 * into stateEvents. The reducer reads the current state from stateFlow, asks isTransitionAllowed,
 * lets the subclass run applyState, and only then emits the new state to stateFlow. stateUpdates
 * exposes that flow read-only. Log and error text is kept encoded in the companion and decoded on
 * first use by decodeString.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A state machine for managing the states of a connection.
 */
public abstract class ConnectionStateMachine(protected val scope: CoroutineScope) {
  /**
   * Holds the published state; replay of one makes first() and every new subscriber see the latest
   * state, and the extra buffer lets emit proceed without waiting on slow collectors.
   */
  protected val stateFlow: MutableSharedFlow<ConnectionStateKind> =
    MutableSharedFlow<ConnectionStateKind>(
      replay = REPLAY_COUNT,
      extraBufferCapacity = BUFFER_CAPACITY
    ).apply {
      // With replay 1, tryEmit succeeds even with no subscribers, so getCurrentState returns
      // NotConnected before any transition has been applied.
      tryEmit(initialState)
    }

  /**
   * Pending requests; while the reducer has not yet subscribed, only the most recent request is
   * kept, because with no subscribers a shared flow keeps just its replay slot.
   */
  private val stateEvents = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY_COUNT,
    extraBufferCapacity = BUFFER_CAPACITY
  )

  /**
   * New collectors first receive the current state from the replay cache, then each state the
   * reducer accepts.
   */
  public val stateUpdates: SharedFlow<ConnectionStateKind>
    get() = stateFlow.asSharedFlow()

  /**
   * Prefixed to every debug line and called from the collecting coroutines, so it must be usable
   * as soon as init has launched them.
   */
  public abstract fun getLogTag(): String

  /**
   * Only queues the request; whether it takes effect is decided later by the reducer, so the state
   * may be unchanged when this returns.
   */
  public suspend fun updateState(state: ConnectionStateKind) {
    log.debug {
      "${getLogTag()}${decodeString(-1220392770 + -36054, 1220392770 + 28024, 131268305893040L.toInt())}$state"
    }
    stateEvents.emit(state)
  }

  /**
   * Takes the replayed value, which is the last state emitted by the reducer or the initial state.
   */
  public suspend fun getCurrentState(): ConnectionStateKind = stateFlow.first()

  /**
   * Called by the reducer before the state is published, and only for transitions that
   * isTransitionAllowed accepted.
   */
  public abstract suspend fun applyState(state: ConnectionStateKind)

  public abstract suspend fun disconnect(exitCode: Int, message: String?)

  init {
    // Reduces state events into the state flow, skipping transitions that are not allowed
    scope.launch {
      // This block runs after the flow properties above it are initialized, because Kotlin runs
      // initializers and init blocks in declaration order.
      stateEvents.collect { newState ->
        if (isTransitionAllowed(getCurrentState(), newState)) {
          // Running applyState first means subscribers never see a state the subclass has not
          // handled. If applyState throws, the state is not published and the exception ends this
          // collecting coroutine.
          applyState(newState)
          stateFlow.emit(newState)
        }
      }
    }

    // Reports every state that reaches the state flow
    scope.launch {
      // Also logs the replayed initial state when it subscribes.
      stateFlow.collect { state ->
        log.debug { "${getLogTag()}$state" }
      }
    }
  }

  /**
   * Returns false to drop a request silently, returns true after an error log for odd but accepted
   * moves, and throws for forbidden ones.
   */
  private fun isTransitionAllowed(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
    log.debug {
      "${getLogTag()}${decodeString(2069857440 - 51845, -2069857440 + 60089, 66076002039616L.toInt())}$currentValue" +
      "${decodeString(2069857440 - 51846, 2069857440 - 56498, 66076002039616L.toInt())}$newValue"
    }

    // NotConnected can only be the starting state. Requesting it from any state other than
    // Terminated throws, and Terminated accepts only itself, which is then dropped.
    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          else -> logUnexpectedTransition(currentValue, newValue)
        }
      }
      is ConnectionStateKind.Connecting -> {
        // Repeating Connecting is ignored. Any other state ends the attempt and is accepted.
        when (newValue) {
          is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
          is ConnectionStateKind.Connecting -> false
          else -> true
        }
      }
      is ConnectionStateKind.Connected -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
          is ConnectionStateKind.Connecting -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Connected -> false
          else -> true
        }
      }
      is ConnectionStateKind.Faulted -> {
        // From Faulted, Connecting is the expected retry; moves to Connected, Closed or Declined
        // are logged as errors but still applied.
        when (newValue) {
          is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> false
          is ConnectionStateKind.Closed -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Declined -> logUnexpectedTransition(currentValue, newValue)
          else -> true
        }
      }
      is ConnectionStateKind.Closed -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Closed -> false
          is ConnectionStateKind.Declined -> logUnexpectedTransition(currentValue, newValue)
          else -> true
        }
      }
      is ConnectionStateKind.Declined -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Closed -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Declined -> false
          else -> true
        }
      }
      is ConnectionStateKind.Terminated -> {
        // Terminated is final: a repeated Terminated is dropped and anything else throws.
        when (newValue) {
          is ConnectionStateKind.Terminated -> false
          else -> failTerminated(currentValue, newValue)
        }
      }
    }
  }

  /**
   * error() throws IllegalStateException, which propagates out of the reducer's collect.
   */
  private fun failNotConnected(currentState: ConnectionStateKind, newState: ConnectionStateKind.NotConnected): Nothing {
    error("${decodeString(1546757070 - 34972, -1546757070 + 24792, 31824160921199L.toInt())}$currentState" +
          "${decodeString(1546757070 - 34971, -1546757070 + 19628, 31824160921199L.toInt())}$newState")
  }

  /**
   * Returning true makes these transitions proceed; only the log marks them.
   */
  private fun logUnexpectedTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    log.error("${decodeString(1329311940 - 22375, 1329311940 - 23680, 71067494568962L.toInt())}$currentState" +
              "${decodeString(1329311940 - 22374, -1329311940 + 39799, 71067494568962L.toInt())}$newState")
    return true
  }

  /**
   * Same throwing behaviour as failNotConnected, used only when leaving Terminated.
   */
  private fun failTerminated(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing {
    error("${decodeString(695064210 + 43308, 695064210 + 14108, 67709464343264L.toInt())}$currentState" +
          "${decodeString(695064210 + 43306, -695064210 - 23837, 67709464343264L.toInt())}$newState")
  }

  companion object {
    /**
     * Number of states to replay to new subscribers of the state flow.
     * Set to 1 to provide the latest state to new subscribers.
     */
    private const val REPLAY_COUNT = 1

    /**
     * Extra buffer capacity for state updates.
     */
    private const val BUFFER_CAPACITY = 10

    // Per-position masks used when unpacking the encoded string table
    private val PACKED_MASKS = intArrayOf(104, 109, 19, 67, 45, 16, 53)

    // Key offsets for decoding, selected by the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      211, 135, 3, 224, 228, 182, 16, 173, 75, 32,
      123, 117, 96, 81, 202, 90, 1, 161, 148, 204,
      142, 249, 210, 185, 255, 178, 21, 196, 87, 5,
      47, 232, 125, 129, 25, 113, 169, 69, 4, 158,
      57, 153, 30, 50, 104, 147, 237, 67, 51, 34,
      103, 140, 0, 251, 109, 193, 89, 106, 223, 238,
      85, 58, 212, 77, 12, 181, 177, 70, 38, 88,
      139, 166, 171, 247, 6, 133, 208, 2, 108, 198,
      216, 39, 13, 145, 7, 165, 119, 65, 186, 175,
      170, 252, 40, 219, 86, 183, 201, 222, 52, 98,
      144, 128, 241, 194, 97, 160, 246, 24, 95, 207,
      80, 105, 184, 54, 227, 18, 164, 64, 14, 215,
      94, 53, 59, 45, 220, 33, 43, 55, 197, 9,
      188, 229, 206, 230, 49, 79, 27, 36, 48, 83,
      213, 214, 209, 127, 245, 66, 93, 56, 231, 44,
      156, 253, 19, 122, 73, 71, 151, 35, 132, 141,
      250, 100, 107, 217, 235, 226, 114, 242, 46, 101,
      191, 136, 124, 243, 168, 192, 203, 8, 76, 99,
      29, 157, 172, 37, 82, 28, 62, 15, 118, 167,
      254, 162, 26, 146, 225, 102, 23, 61, 42, 11,
      218, 239, 68, 176, 31, 121, 163, 180, 112, 134,
      159, 115, 10, 150, 131, 60, 78, 84, 149, 174,
      179, 92, 120, 189, 20, 190, 195, 236, 138, 240,
      155, 152, 74, 248, 72, 22, 143, 63, 200, 234,
      154, 41, 110, 221, 111, 199, 233, 130, 187, 137,
      244, 126, 116, 205, 17, 91
    )

    /**
     * Built once when the companion initializes, ahead of every decodeString call, which indexes
     * this table by slot.
     */
    private val encodedStrings: Array<String?> = unpackStrings()

    /**
     * Cache of decoded text, one slot per entry of encodedStrings.
     */
    private val decodedStrings = arrayOfNulls<String>(9)

    private val log: Logger = logger<Companion>()

    private val initialState: ConnectionStateKind = ConnectionStateKind.NotConnected

    // Splits the length-prefixed segments into the encoded string table
    private fun unpackStrings(): Array<String?> {
      // Fills the nine slots in order, segment by segment. Each segment's first chunk length comes
      // from firstLengths, and every later length is the character code stored just before that
      // chunk.
      val strings = arrayOfNulls<String>(9)
      var count = 0
      val segments = arrayOf("", "")
      val firstLengths = intArrayOf(14, 34)
      val segmentKeys = intArrayOf(36, 50)
      for (segment in segments.indices) {
        val data = segments[segment]
        var position = 0
        var length = firstLengths[segment]
        while (true) {
          val chars = data.substring(position, position + length).toCharArray()
          for (i in chars.indices) {
            // The mask cycles every seven characters and is combined with the segment's own key,
            // so equal characters at different positions unpack differently.
            chars[i] = (chars[i].code xor (segmentKeys[segment] xor PACKED_MASKS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += length
          if (position >= data.length) break
          // The length character is skipped with position++ so it never becomes part of a string.
          length = data[position].code
          position++
        }
      }
      return strings
    }

    // Strings are kept encoded and decoded once on first use
    private fun decodeString(slotSeed: Int, keySeed: Int, salt: Int): String {
      // Only the low 16 bits survive the mask, so the high halves of the seeds cancel out and the
      // result must fall in 0..8 to index the tables.
      val slot = (slotSeed xor salt xor 0xffff8d59.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded character's low byte picks the offset, so each string has its own
        // starting keys.
        val offset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = keySeed xor salt
        // Keys wrap into 0..255: for example a low byte of 50 with offset 200 gives -150, and
        // adding 256 gives 106.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by three and mixes in the decoded character, so each key
            // depends on the earlier output at the same parity. For example, key 1 becomes 32
            // before the xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Stored so later calls with the same slot skip decoding and return the cached string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
