package com.intellij.platform.split.connection.property

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Thread-safe property that tracks the current [ConnectionState].
 *
 * Rules:
 * 1. A new value equal to the current value is ignored (no duplicate events)
 * 2. Unset cannot be set as a new value, reset() is used for this
 * 3. From Pending: Pending and Error are ignored, Cancelled and Idle are rejected
 * 4. From Cancelled: Cancelled and Error are ignored, Pending and Idle are rejected
 * 5. From Error: Error is ignored, Pending, Cancelled and Idle are rejected
 * 6. From Unset or Idle any other value is accepted
 */
class ObservableProperty : IProperty<ConnectionState>, IPropertyViewWithFlow<ConnectionState> {

  private val lock = ReentrantLock()
  private var current: ConnectionState = UnsetValue
  private val changeSignal = Signal<ConnectionState>()

  override fun set(newValue: ConnectionState) {
    value = newValue
  }

  override var value: ConnectionState
    get() = current
    set(newValue) {
      lock.withLock {
        val shouldFire = applyValue(newValue)
        if (shouldFire) {
          changeSignal.fire(newValue)
        }
      }
    }

  fun setIfChanged(newValue: ConnectionState): Boolean {
    lock.withLock {
      if (current != UnsetValue && current != IdleValue) {
        return@withLock null
      }
      if (!applyValue(newValue)) return@withLock null
      changeSignal.fire(newValue)
      newValue
    } ?: return false
    return true
  }

  fun setAndRun(newValue: ConnectionState, block: () -> Unit) {
    if (!setIfChanged(newValue)) return
    block()
  }

  override fun asFlow(): Flow<ConnectionState> {
    return ValueFlow(this)
  }

  override fun advise(lifetime: Lifetime, handler: (ConnectionState) -> Unit) {
    if (!lifetime.isAlive) return
    lock.withLock {
      handler(value)
      change.advise(lifetime, handler)
    }
  }

  override val change: ISource<ConnectionState>
    get() = changeSignal

  /** Sets [newValue] where the rules allow it; a value they reject is dropped. */
  fun trySet(newValue: ConnectionState): Boolean =
    try {
      value = newValue
      true
    }
    catch (e: IllegalStateException) {
      false
    }

  fun reset() {
    lock.withLock {
      current = UnsetValue
    }
  }

  private fun applyValue(newValue: ConnectionState): Boolean {
    lock.withLock {
      if (current == newValue) return false

      if (newValue == UnsetValue) {
        error(decodeString(3, 0xA4C3) + current + decodeString(4, 0x338F))
      }

      when (current) {
        is PendingValue -> {
          when (newValue) {
            is UnsetValue -> error(decodeString(5, 0xBD7B))
            is PendingValue, is ErrorValue -> {}
            is CancelledValue -> error(decodeString(6, 0xFB64) + current + decodeString(7, 0xAB89) + newValue)
            is IdleValue -> error(decodeString(8, 0x1C2B) + current + decodeString(9, 0x908A) + newValue)
          }
          return false
        }
        is CancelledValue -> {
          when (newValue) {
            is UnsetValue -> error(decodeString(10, 0xCED4))
            is PendingValue -> error(decodeString(8, 0x1C2B) + current + decodeString(9, 0x908A) + newValue)
            is ErrorValue, is CancelledValue -> {}
            is IdleValue -> error(decodeString(8, 0x1C2B) + current + decodeString(9, 0x908A) + newValue)
          }
          return false
        }
        is ErrorValue -> {
          when (newValue) {
            is UnsetValue -> error(decodeString(10, 0xCED4))
            is PendingValue, is IdleValue, is CancelledValue ->
              error(decodeString(8, 0x1C2B) + current + decodeString(9, 0x908A) + newValue)
            is ErrorValue -> {}
          }
          return false
        }
        else -> {
          // Unset and Idle accept any new value
        }
      }

      current = newValue
      return true
    }
  }

  companion object {
    /** True while the connection may still change: connecting or connected. */
    fun isActive(property: ObservableProperty): Boolean = property.value.let { it == ConnectingState || it == ConnectedState }

    fun isConnected(property: ObservableProperty): Boolean = property.value == ConnectedState

    // Per-position masks for unpacking the string table
    private val CHUNK_MASKS = intArrayOf(126, 6, 20, 33, 76, 127, 42)

    // Base key chosen by the first character of an encoded string
    private val KEY_TABLE = intArrayOf(
      210, 20, 46, 103, 169, 182, 70, 244, 44, 149,
      108, 121, 243, 130, 128, 225, 167, 173, 215, 107,
      74, 162, 224, 12, 217, 175, 213, 208, 157, 21,
      112, 246, 3, 195, 131, 254, 179, 71, 134, 45,
      218, 111, 105, 91, 181, 92, 19, 247, 211, 43,
      118, 6, 53, 230, 183, 165, 202, 79, 106, 77,
      227, 196, 235, 126, 154, 251, 29, 1, 11, 238,
      51, 191, 4, 216, 122, 40, 178, 250, 65, 93,
      129, 47, 90, 22, 8, 66, 190, 171, 42, 133,
      192, 67, 98, 241, 185, 174, 172, 245, 220, 249,
      223, 95, 156, 5, 158, 147, 101, 35, 0, 124,
      102, 148, 7, 60, 152, 73, 150, 30, 72, 170,
      48, 226, 109, 159, 141, 214, 17, 127, 52, 186,
      104, 240, 123, 2, 201, 58, 54, 135, 9, 164,
      180, 14, 24, 13, 177, 64, 59, 38, 32, 75,
      56, 85, 189, 255, 207, 50, 139, 116, 26, 166,
      239, 87, 39, 96, 114, 119, 80, 198, 229, 82,
      49, 140, 144, 69, 28, 15, 231, 236, 68, 204,
      115, 203, 200, 237, 37, 199, 206, 62, 212, 248,
      110, 117, 99, 100, 142, 197, 232, 55, 120, 84,
      94, 10, 16, 57, 153, 205, 88, 209, 222, 233,
      145, 253, 25, 125, 234, 97, 86, 18, 194, 136,
      228, 168, 160, 113, 138, 36, 83, 143, 89, 78,
      61, 155, 187, 81, 34, 221, 132, 188, 242, 33,
      41, 76, 63, 151, 252, 161, 31, 184, 137, 146,
      27, 219, 193, 163, 23, 176
    )

    private val stringTable: Array<String?> = unpackStrings()
    private val stringCache = arrayOfNulls<String>(13)

    // Each packed blob holds a first chunk of 8 characters, then chunks prefixed by their length
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(13)
      var count = 0
      for ((blob, key) in arrayOf(Pair("", 35), Pair("", 39))) {
        var length = 8
        var offset = 0
        while (true) {
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (key xor CHUNK_MASKS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          length = blob[offset].code
          offset++
        }
      }
      return strings
    }

    // Strings are kept encoded and decoded on first use
    private fun decodeString(index: Int, seed: Int): String {
      if (stringCache[index] == null) {
        val chars = stringTable[index]!!.toCharArray()
        val base = KEY_TABLE[chars[0].code and 0xff]
        var evenKey = (seed and 0xff) - base
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((seed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        stringCache[index] = String(chars).intern()
      }
      return stringCache[index]!!
    }
  }
}
