/*
 * Runs a read loop for a FrameConnection owner: it reads frames from the owner's channel and
 * passes each one to enqueueFrame. The loop stops when the scope is no longer active, when the
 * channel is closed or when readFrame returns null. Exceptions also end the loop; most are only
 * logged, and some are forwarded through enqueueError. After the loop, the channel is closed, then
 * the frame channel's write buffer, then the error channel's, each in its own try block. Every log
 * message comes from decrypt, which decodes strings that the companion unpacks once and caches
 * after first use.
 */
package com.intellij.platform.split.connection.channel

import com.intellij.platform.split.connection.transport.channel.frame.FrameType
import java.io.IOException
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException

/**
 * Implements the suspending function type (CoroutineScope) -> Unit, so an instance can be launched
 * directly as a coroutine body; it holds no state besides owner.
 */
internal class ReconnectLoop(private val owner: FrameConnection) : suspend (CoroutineScope) -> Unit {

  /**
   * Runs the extension with the given scope as receiver, so isActive inside run reflects that
   * scope's job.
   */
  override suspend fun invoke(scope: CoroutineScope) = scope.run()


  /**
   * Reads frames from the channel and enqueues them.
   * This loop runs while the coroutine is active and the channel is open;
   * afterwards the channel and both outgoing channels are closed.
   */
  suspend fun CoroutineScope.run() {
    // Keeps only the low 32 bits of the Long; the same seed goes to every decrypt call below,
    // where it is mixed with both the id and the key.
    val seed = 99440594233923L.toInt()
    FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17749, 783536460 + 25151, seed))

    // Read data from channel and send it to the read-channel
    try {
      // The open check runs before each read, so a channel closed elsewhere ends the loop without
      // another read attempt.
      while (isActive) {
        if (!owner.channel.isOpen) break
        val result: FrameType? = owner.readFrame()
        if (result != null) {
          owner.enqueueFrame(result)
        } else {
          // A null frame is logged and ends the loop; no error is enqueued for it.
          FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17748, 783536460 + 26342, seed))
          break
        }
      }
    } catch (e: CancellationException) {
      // Something cancelled the loop
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17751, 783536460 + 24559, seed))
    } catch (e: ClosedByInterruptException) {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17750, -783536460 - 41368, seed))
    } catch (e: InterruptedException) {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17753, 783536460 + 25787, seed))
    } catch (e: ClosedChannelException) {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17752, -783536460 - 17419, seed))
    } catch (e: NeedsReadException) {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17755, -783536460 - 30005, seed))
    } catch (e: Throwable) {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17754, 783536460 + 21612, seed) + e.message)
      // Only errors with a message that lacks the marker text are passed on
      val reconnect = e.message?.contains(decrypt(783536460 + 17757, 783536460 + 25898, seed)) == false
      if (reconnect) {
        // IOExceptions skip the error-level log but are still forwarded below.
        if (e !is IOException) {
          FrameConnection.LOG.error(
            owner.name + decrypt(783536460 + 17756, -783536460 - 16580, seed) + e.message,
            e)
        }
        FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17759, 783536460 + 23881, seed) + e.message)
        owner.enqueueError(e)
      }
    }

    // cleanup

    try {
      // Read before close, so the log line records the state at cleanup time; each cleanup step
      // has its own try, so a failure in one does not skip the next.
      val isOpen = owner.channel.isOpen
      val hash = owner.channel.hashCode()
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17758, -783536460 - 28970, seed) + hash +
                               decrypt(783536460 + 17761, 783536460 + 33377, seed) + isOpen)
      owner.channel.close()
    } catch (e: Throwable) {
      // ignored
    }

    try {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17760, -783536460 - 42735, seed))
      // Reached after normal exit, cancellation or any caught exception, because every exception
      // type is caught above.
      owner.getFrameChannel().createWriteBuffer().close()
    } catch (e: Throwable) {
      // ignored
    }

    try {
      FrameConnection.LOG.info(owner.name + decrypt(783536460 + 17763, -783536460 - 16760, seed))
      owner.getErrorChannel().createWriteBuffer().close()
    } catch (e: Throwable) {
      // ignored
    }
  }

  companion object {
    /**
     * Holds the 16 unpacked, still-encoded strings; decrypt uses the same index for this array and
     * for decrypted, so that index must fall in 0..15.
     */
    private val encrypted: Array<String?>
    private val decrypted: Array<String?>

    init {
      val strings = arrayOfNulls<String>(16)
      // The first unpack fills slots from 0 and returns the next free slot, where the second call
      // starts, so the two calls must run in this order.
      val count = unpack("", '+'.code, 96, strings, 0)
      unpack("", '3'.code, 76, strings, count)
      encrypted = strings
      decrypted = arrayOfNulls(16)
    }

    /**
     * Splits [data] into length-prefixed segments (the first one [firstLength] long),
     * XOR-decodes each with [key] and stores them into [target] starting at [start].
     * Returns the next free index.
     */
    private fun unpack(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = -1
      // Each pass decodes one segment; afterwards the char at pos is read as the next segment's
      // length, and pos++ skips it. For example, with length 3: chars 0..2 are decoded, pos
      // becomes 3, data[3] gives the next length, and the next segment starts at 4.
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        var index = 0
        do {
          // The mask repeats every 7 chars, so chars 0 and 7 use the same mask; each char is XORed
          // with key xor mask.
          val mask = when (index % 7) { 0 -> 89; 1 -> 74; 2 -> 48; 3 -> 26; 4 -> 80; 5 -> 105; else -> 77 }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return count
        length = data[pos].code
      }
    }

    /** Decodes the stored string selected by [id] and [seed], caching the result. */
    private fun decrypt(id: Int, key: Int, seed: Int): String {
      // Only the low 16 bits are kept; the result selects both the encoded source and the cache
      // slot.
      val index = (id xor seed xor 0xffffbce2.toInt()) and 0xffff
      // Each slot is decoded once; later calls return the cached interned string.
      if (decrypted[index] == null) {
        val a = encrypted[index]!!.toCharArray()
        // k is chosen by the low byte of the first encoded char, which is read before any char is
        // changed.
        val k = when (a[0].code and 0xff) { 0 -> 12; 1 -> 104; 2 -> 101; 3 -> 16; 4 -> 222; 5 -> 118; 6 -> 44; 7 -> 197; 8 -> 52; 9 -> 82; 10 -> 53; 11 -> 34; 12 -> 90; 13 -> 251; 14 -> 5; 15 -> 195; 16 -> 211; 17 -> 130; 18 -> 216; 19 -> 141; 20 -> 223; 21 -> 166; 22 -> 125; 23 -> 111; 24 -> 209; 25 -> 3; 26 -> 253; 27 -> 100; 28 -> 177; 29 -> 18; 30 -> 206; 31 -> 81; 32 -> 156; 33 -> 24; 34 -> 119; 35 -> 138; 36 -> 196; 37 -> 148; 38 -> 238; 39 -> 63; 40 -> 50; 41 -> 46; 42 -> 67; 43 -> 247; 44 -> 19; 45 -> 145; 46 -> 58; 47 -> 201; 48 -> 143; 49 -> 28; 50 -> 14; 51 -> 135; 52 -> 208; 53 -> 30; 54 -> 179; 55 -> 116; 56 -> 243; 57 -> 20; 58 -> 229; 59 -> 174; 60 -> 131; 61 -> 6; 62 -> 107; 63 -> 164; 64 -> 158; 65 -> 204; 66 -> 103; 67 -> 0; 68 -> 74; 69 -> 132; 70 -> 29; 71 -> 49; 72 -> 55; 73 -> 64; 74 -> 233; 75 -> 88; 76 -> 22; 77 -> 181; 78 -> 246; 79 -> 91; 80 -> 72; 81 -> 175; 82 -> 202; 83 -> 25; 84 -> 219; 85 -> 73; 86 -> 232; 87 -> 220; 88 -> 236; 89 -> 45; 90 -> 250; 91 -> 171; 92 -> 212; 93 -> 160; 94 -> 27; 95 -> 113; 96 -> 48; 97 -> 235; 98 -> 54; 99 -> 183; 100 -> 65; 101 -> 184; 102 -> 227; 103 -> 213; 104 -> 193; 105 -> 71; 106 -> 109; 107 -> 105; 108 -> 161; 109 -> 173; 110 -> 198; 111 -> 224; 112 -> 89; 113 -> 151; 114 -> 32; 115 -> 188; 116 -> 199; 117 -> 150; 118 -> 86; 119 -> 176; 120 -> 252; 121 -> 38; 122 -> 69; 123 -> 75; 124 -> 245; 125 -> 68; 126 -> 92; 127 -> 112; 128 -> 123; 129 -> 231; 130 -> 9; 131 -> 190; 132 -> 70; 133 -> 36; 134 -> 41; 135 -> 149; 136 -> 162; 137 -> 239; 138 -> 126; 139 -> 234; 140 -> 140; 141 -> 255; 142 -> 4; 143 -> 210; 144 -> 59; 145 -> 84; 146 -> 129; 147 -> 207; 148 -> 37; 149 -> 80; 150 -> 31; 151 -> 154; 152 -> 77; 153 -> 169; 154 -> 60; 155 -> 248; 156 -> 62; 157 -> 244; 158 -> 35; 159 -> 221; 160 -> 96; 161 -> 194; 162 -> 39; 163 -> 66; 164 -> 1; 165 -> 40; 166 -> 117; 167 -> 94; 168 -> 146; 169 -> 120; 170 -> 186; 171 -> 155; 172 -> 26; 173 -> 114; 174 -> 99; 175 -> 225; 176 -> 139; 177 -> 189; 178 -> 127; 179 -> 2; 180 -> 10; 181 -> 203; 182 -> 178; 183 -> 237; 184 -> 21; 185 -> 217; 186 -> 249; 187 -> 79; 188 -> 152; 189 -> 11; 190 -> 78; 191 -> 205; 192 -> 228; 193 -> 185; 194 -> 133; 195 -> 61; 196 -> 134; 197 -> 56; 198 -> 226; 199 -> 165; 200 -> 218; 201 -> 144; 202 -> 33; 203 -> 163; 204 -> 23; 205 -> 108; 206 -> 168; 207 -> 7; 208 -> 230; 209 -> 242; 210 -> 13; 211 -> 192; 212 -> 157; 213 -> 124; 214 -> 42; 215 -> 95; 216 -> 17; 217 -> 98; 218 -> 191; 219 -> 121; 220 -> 147; 221 -> 180; 222 -> 128; 223 -> 254; 224 -> 214; 225 -> 83; 226 -> 200; 227 -> 76; 228 -> 97; 229 -> 172; 230 -> 57; 231 -> 142; 232 -> 47; 233 -> 159; 234 -> 87; 235 -> 153; 236 -> 15; 237 -> 43; 238 -> 110; 239 -> 102; 240 -> 51; 241 -> 115; 242 -> 106; 243 -> 240; 244 -> 215; 245 -> 93; 246 -> 187; 247 -> 85; 248 -> 241; 249 -> 167; 250 -> 137; 251 -> 136; 252 -> 8; 253 -> 182; 254 -> 122; else -> 170 }
        val mixed = key xor seed
        var even = (mixed and 0xff) - k
        // Wraps the difference into 0..255; for example, a low byte of 10 with k 30 gives -20,
        // which becomes 236.
        if (even < 0) {
          even += 256
        }
        // odd starts from bits 8..15 of mixed, so even and odd positions use separate starting
        // keys.
        var odd = ((mixed and 0xffff) ushr 8) - k
        if (odd < 0) {
          odd += 256
        }
        for (f in a.indices) {
          if (f % 2 == 0) {
            a[f] = (a[f].code xor even).toChar()
            // Rotates even right by 3 within 8 bits, then XORs in the char just decoded, so each
            // next key depends on earlier output; for example, even 1 becomes 0x20 before the XOR.
            even = (((even ushr 3) or (even shl 5)) xor a[f].code) and 0xff
          } else {
            a[f] = (a[f].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor a[f].code) and 0xff
          }
        }
        // Interning makes repeated lookups of one slot return the same String instance.
        decrypted[index] = String(a).intern()
      }
      return decrypted[index]!!
    }
  }
}
