/*
 * Bridges a local SSH agent endpoint to a remote agent connection. The endpoint is a Unix domain
 * socket or a Windows named pipe, picked by operating system. A daemon thread opens the endpoint,
 * accepts clients one at a time and reads length-prefixed agent messages. It answers identity and
 * sign requests by calling sshRemoteAgentProxy and writes back length-prefixed replies. start()
 * launches that thread and suspends until the endpoint is open. Termination of the lifetime closes
 * the endpoint, which stops the accept loop; the thread then closes and cleans up the endpoint.
 * Log and error texts come from a string table in the companion object, decoded on first use.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SshKeyIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread

/**
 * ipcKeyToReuse is used only when ipcFactory reports that no endpoint exists for it; otherwise a
 * fresh key is generated.
 */
class SshAgentForwarder(
  val lifetime: Lifetime,
  private val sshRemoteAgentProxy: SshAgentConnection,
  private val ipcKeyToReuse: String?,
) {
  /**
   * Assigned in init, unstarted. A thread that has already finished passes the isAlive check in
   * start(), but Thread.start then throws IllegalThreadStateException, so each instance forwards
   * at most once.
   */
  private val forwardingThread: Thread

  /**
   * The await completes once the endpoint is open. If opening fails, await rethrows the exception
   * that startForwarding passed to completeExceptionally, so callers never hang on a failed start.
   */
  suspend fun start() {
    require(!forwardingThread.isAlive) { decodeString(-1278084753, 1278093676, 45931658356017L.toInt()) }
    forwardingThread.start()
    // wait for the agent to start listening
    agentStarted.await()
  }

  /**
   * Uses Thread.join semantics: returns after the timeout even if the thread still runs, and a
   * timeout of 0 waits without limit.
   */
  fun waitFor(timeoutMs: Long) = forwardingThread.join(timeoutMs)
  val isAlive: Boolean get() = forwardingThread.isAlive

  companion object {
    /**
     * Companion initializers run in declaration order, so packedStrings and stringCache must stay
     * above ipcFactory, whose error branch already calls decodeString.
     */
    private val packedStrings: Array<String?> = unpackStrings()
    /**
     * One slot per table entry, matching the 34 entries unpackStrings fills; the index that
     * decodeString computes must fall below this size.
     */
    private val stringCache = arrayOfNulls<String>(34)

    /**
     * Chosen once per class load; on an operating system that is neither Unix nor Windows, class
     * initialization fails with an error.
     */
    val ipcFactory: SshAgentIpcFactory = when {
      SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
      SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
      else -> error(decodeString(775241200, 775233890, 113248922427793L.toInt()))
    }

    private val logger = Logger.getInstance(SshAgentForwarder::class.java)

    // The string table is stored as two packed blobs, each a run of length-prefixed chunks
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(34)
      // The first blob fills entries from index 0, and the returned count makes the second blob
      // continue right after it.
      val count = unpackBlob("", 8, 10, strings, 0)
      unpackBlob("", 16, 30, strings, count)
      return strings
    }

    /**
     * The first chunk has firstLength chars. After each chunk, the char at the current offset
     * holds the next chunk's length, and the offset++ at the loop top skips that length char. With
     * firstLength 8, chars 0..7 form the first entry, char 8 gives length L, and the next entry is
     * chars 9..8+L. It returns the next free index in target.
     */
    private fun unpackBlob(blob: String, firstLength: Int, blobKey: Int, target: Array<String?>, start: Int): Int {
      var index = start
      var length = firstLength
      var offset = -1
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // Each char is XORed with blobKey combined with a mask that cycles every 7 positions, so
          // position 7 reuses the mask of position 0.
          chars[i] = (chars[i].code xor (blobKey xor positionMask(i % 7))).toChar()
        }
        target[index++] = String(chars).intern()
        offset += length
        if (offset >= blob.length) return index
        length = blob[offset].code
      }
    }

    private fun positionMask(position: Int): Int = when (position) {
      0 -> 15
      1 -> 109
      2 -> 116
      3 -> 81
      4 -> 68
      5 -> 35
      else -> 114
    }

    /**
     * Maps the low byte of an entry's first char to a value subtracted from both decoding keys;
     * 255 falls to the else branch.
     */
    private fun charShift(marker: Int): Int = when (marker) {
      0 -> 208; 1 -> 142; 2 -> 124; 3 -> 107; 4 -> 236; 5 -> 155; 6 -> 102; 7 -> 218
      8 -> 36; 9 -> 33; 10 -> 55; 11 -> 118; 12 -> 164; 13 -> 191; 14 -> 237; 15 -> 232
      16 -> 179; 17 -> 117; 18 -> 160; 19 -> 94; 20 -> 26; 21 -> 129; 22 -> 170; 23 -> 130
      24 -> 144; 25 -> 87; 26 -> 8; 27 -> 92; 28 -> 51; 29 -> 77; 30 -> 207; 31 -> 37
      32 -> 141; 33 -> 75; 34 -> 71; 35 -> 18; 36 -> 123; 37 -> 52; 38 -> 81; 39 -> 65
      40 -> 13; 41 -> 5; 42 -> 148; 43 -> 206; 44 -> 25; 45 -> 251; 46 -> 196; 47 -> 133
      48 -> 219; 49 -> 63; 50 -> 163; 51 -> 24; 52 -> 159; 53 -> 30; 54 -> 109; 55 -> 80
      56 -> 242; 57 -> 244; 58 -> 175; 59 -> 27; 60 -> 125; 61 -> 79; 62 -> 169; 63 -> 114
      64 -> 240; 65 -> 16; 66 -> 201; 67 -> 11; 68 -> 82; 69 -> 90; 70 -> 168; 71 -> 3
      72 -> 194; 73 -> 41; 74 -> 152; 75 -> 128; 76 -> 147; 77 -> 172; 78 -> 193; 79 -> 136
      80 -> 105; 81 -> 121; 82 -> 255; 83 -> 106; 84 -> 32; 85 -> 104; 86 -> 122; 87 -> 253
      88 -> 189; 89 -> 187; 90 -> 183; 91 -> 59; 92 -> 214; 93 -> 171; 94 -> 62; 95 -> 23
      96 -> 238; 97 -> 182; 98 -> 217; 99 -> 20; 100 -> 177; 101 -> 68; 102 -> 96; 103 -> 173
      104 -> 83; 105 -> 78; 106 -> 42; 107 -> 14; 108 -> 95; 109 -> 111; 110 -> 254; 111 -> 192
      112 -> 210; 113 -> 204; 114 -> 50; 115 -> 134; 116 -> 131; 117 -> 54; 118 -> 181; 119 -> 119
      120 -> 221; 121 -> 10; 122 -> 46; 123 -> 64; 124 -> 145; 125 -> 44; 126 -> 200; 127 -> 135
      128 -> 67; 129 -> 88; 130 -> 22; 131 -> 195; 132 -> 113; 133 -> 35; 134 -> 66; 135 -> 137
      136 -> 151; 137 -> 243; 138 -> 161; 139 -> 84; 140 -> 190; 141 -> 223; 142 -> 230; 143 -> 158
      144 -> 115; 145 -> 47; 146 -> 61; 147 -> 165; 148 -> 28; 149 -> 39; 150 -> 6; 151 -> 97
      152 -> 220; 153 -> 252; 154 -> 228; 155 -> 138; 156 -> 184; 157 -> 150; 158 -> 15; 159 -> 143
      160 -> 58; 161 -> 224; 162 -> 48; 163 -> 250; 164 -> 233; 165 -> 205; 166 -> 202; 167 -> 198
      168 -> 70; 169 -> 215; 170 -> 235; 171 -> 17; 172 -> 4; 173 -> 248; 174 -> 21; 175 -> 110
      176 -> 7; 177 -> 162; 178 -> 34; 179 -> 85; 180 -> 188; 181 -> 43; 182 -> 29; 183 -> 140
      184 -> 19; 185 -> 45; 186 -> 76; 187 -> 216; 188 -> 166; 189 -> 149; 190 -> 209; 191 -> 174
      192 -> 180; 193 -> 241; 194 -> 212; 195 -> 98; 196 -> 40; 197 -> 0; 198 -> 100; 199 -> 199
      200 -> 93; 201 -> 74; 202 -> 156; 203 -> 126; 204 -> 89; 205 -> 167; 206 -> 176; 207 -> 60
      208 -> 153; 209 -> 73; 210 -> 203; 211 -> 231; 212 -> 246; 213 -> 211; 214 -> 69; 215 -> 227
      216 -> 38; 217 -> 72; 218 -> 226; 219 -> 103; 220 -> 112; 221 -> 99; 222 -> 139; 223 -> 234
      224 -> 154; 225 -> 57; 226 -> 245; 227 -> 53; 228 -> 31; 229 -> 132; 230 -> 222; 231 -> 239
      232 -> 186; 233 -> 157; 234 -> 9; 235 -> 146; 236 -> 56; 237 -> 108; 238 -> 91; 239 -> 229
      240 -> 116; 241 -> 2; 242 -> 127; 243 -> 1; 244 -> 185; 245 -> 213; 246 -> 49; 247 -> 247
      248 -> 120; 249 -> 178; 250 -> 197; 251 -> 225; 252 -> 249; 253 -> 12; 254 -> 86
      else -> 101
    }

    // Decodes one entry of the packed string table and caches the result
    private fun decodeString(id: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits form the table index, so the three inputs must combine to a value
      // below the table size.
      val index = (id xor seed xor 0xffffdc40.toInt()) and 0xffff
      // A cached entry is returned as is, so each entry is decoded at most once.
      stringCache[index]?.let { return it }
      val chars = packedStrings[index]!!.toCharArray()
      val shift = charShift(chars[0].code and 0xff)
      val mixed = salt xor seed
      // The low byte and the second byte of salt xor seed, each minus the shift, seed the
      // even-position and odd-position keys; adding 256 wraps a negative result back into 0..255.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and mixed with the char just decoded. Each
          // char therefore depends on all earlier chars of the same parity, and decoding must run
          // in order from index 0.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      stringCache[index] = decoded
      return decoded
    }
  }

  private val agentStarted = CompletableDeferred<Unit>()
  /**
   * Evaluated on first access, which is either agentIpc's creation or an outside reader of ipcKey.
   */
  val ipcKey: String by lazy {
    ipcKeyToReuse?.takeIf { !ipcFactory.exists(it) }
    ?: ipcFactory.generateKey()
  }
  /**
   * Created lazily on first use. This may happen in the forwarding thread or in close() during
   * termination, even if start() was never called.
   */
  private val agentIpc: SshAgentIpc by lazy { ipcFactory.create(ipcKey) }

  /** For tests only */
  val sshAgentIpc: SshAgentIpc
    @TestOnly get() = agentIpc

  init {
    // Closing the endpoint is how termination stops forwarding. Any failure is logged, not thrown
    // out of the termination callback.
    lifetime.onTermination {
      runCatching {
        close()
      }.getOrLogException(logger)
    }
    // The thread is a daemon, so it does not keep the JVM running, and start = false leaves the
    // launch to start().
    forwardingThread = thread(
      isDaemon = true,
      start = false,
      name = decodeString(681327909, 681343658, 37889520165223L.toInt()),
    ) {
      // Anything escaping startForwarding is logged here instead of reaching the thread's
      // uncaught-exception handler.
      try {
        startForwarding()
      }
      catch (e: Throwable) {
        logger.error(decodeString(1697344744, -1697324781, 75503827726519L.toInt()), e)
      }
    }
  }

  /**
   * May throw IOException; the termination hook in init wraps it in runCatching and logs it.
   */
  @Throws(IOException::class)
  fun close() {
    agentIpc.close()
  }

  private fun startForwarding() {
    val seed = 40936920012888L.toInt()
    try {
      agentIpc.open()
      // Completed only after open succeeds, which is what start() waits for.
      agentStarted.complete(Unit)
      logger.info(decodeString(-1586723813, 1586693956, seed))

      @Suppress("BlockingMethodInNonBlockingContext")
      while (lifetime.isAlive) {
        try {
          if (!agentIpc.isOpen) break
          // accept blocks, and the next client is accepted only after this one's processing
          // returns; use closes the accepted streams either way.
          agentIpc.accept().use { agentSocketStreams ->
            logger.info(decodeString(-1586723812, 1586695451, seed))
            try {
              processAcceptedIPC(agentSocketStreams)
            }
            catch (e: ClosedChannelException) {
              // a closed channel ends the accept loop below
              throw e
            }
            catch (e: Throwable) {
              logger.error(decodeString(-1586723811, 1586716845, seed), e)
            }
          }
        }
        catch (e: ClosedChannelException) {
          val key = agentIpc.key
          val message = e.message
          logger.info(decodeString(-1586723810, 1586717921, seed) + key + decodeString(-1586723809, -1586707711, seed) + message)
          break
        }
      }
    }
    catch (e: IOException) {
      logger.error(decodeString(-1586723821, -1586712340, seed), e)
      agentStarted.completeExceptionally(e)
    }
    catch (e: Throwable) {
      logger.error(decodeString(-1586723817, -1586712935, seed), e)
      agentStarted.completeExceptionally(e)
    }
    finally {
      try {
        // Close failures are only logged, so cleanup below is still attempted; cleanup failures
        // are logged as a warning only.
        agentIpc.close()
      }
      catch (e: IOException) {
        logger.error(decodeString(-1586723820, -1586712765, seed), e)
      }
      logger.trace(decodeString(-1586723819, 1586719818, seed) + agentIpc.key)

      try {
        agentIpc.cleanup()
      }
      catch (e: Throwable) {
        logger.warn(decodeString(-1586723818, -1586697514, seed) + e.message)
      }
    }
  }

  /**
   * Reads frames of a 4-byte big-endian length followed by that many bytes until the client
   * disconnects. For example, 00 00 00 05 followed by five bytes gives one 5-byte message.
   */
  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    val seed = 54689732167917L.toInt()
    DataInputStream(streams.inputStream).use { agentIn ->
      DataOutputStream(streams.outputStream).use { agentOut ->
        try {
          while (true) {
            val messageLength = agentIn.readInt()
            if(logger.isTraceEnabled) logger.trace(decodeString(-1913596739, -1913603760, seed) + messageLength)
            // If the stream ends early, readNBytes returns a shorter array. Reading past its end
            // then raises EOFException, which ends this connection the same way as a normal
            // disconnect.
            val messageBytes = agentIn.readNBytes(messageLength)

            DataInputStream(messageBytes.inputStream()).use { messageStream ->
              processIncomingMessage(messageStream, agentOut)
            }
          }
        }
        catch (e: EOFException) {
          logger.info(decodeString(-1913596740, 1913610808, seed))
        }
        catch (e: ClosedChannelException) {
          logger.info(decodeString(-1913596737, -1913599683, seed))
          // Rethrown so startForwarding stops its accept loop.
          throw e
        }
        catch (e: Throwable) {
          // A negative length, a failed sign call or any other error ends this connection only,
          // with no reply for that message.
          logger.error(decodeString(-1913596738, -1913586045, seed), e)
        }
      }
    }
  }

  /**
   * Reads the type byte and builds the reply body in memory, so its length can be written before
   * the body. An unrecognized type leaves the body empty and sends a frame of length 0.
   */
  private fun processIncomingMessage(incomingMessageStream: DataInputStream, dataOutputStream: DataOutputStream) {
    val seed = 49575098834813L.toInt()
    val messageType = incomingMessageStream.readByte().toInt()
    val processingResult = ByteArrayOutputStream()
    val processingResultStream = DataOutputStream(processingResult)

    when (messageType) {
      SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value -> {
        if(logger.isTraceEnabled) logger.trace(decodeString(1708655403, 1708654900, seed))
        // Failure to get identities from the remote side is answered with an empty list, so the
        // client sees zero identities instead of a dropped connection.
        val identitiesAnswerFromClient: List<SshKeyIdentity> = try {
          val requestIdentitiesArg = RequestIdentitiesArg(
            agentIpc.getRequesterProcessInfo(),
          )
          sshRemoteAgentProxy.requestIdentities(requestIdentitiesArg)
        }
        catch (e: Throwable) {
          logger.warn(decodeString(1708655402, 1708679800, seed), e)
          listOf()
        }

        if(logger.isTraceEnabled)logger.trace(decodeString(1708655397, 1708673170, seed))
        processingResultStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value)

        // Number of identities
        processingResultStream.writeInt(identitiesAnswerFromClient.size)
        // Each identity is written as a length-prefixed public key followed by a length-prefixed
        // comment. One identity with a 51-byte key and a 5-byte comment gives a body of 1 + 4 + 4
        // + 51 + 4 + 5 = 69 bytes.
        identitiesAnswerFromClient.forEach { sshKeyIdentity ->
          val (publicKey, comment) = sshKeyIdentity
          processingResultStream.writeInt(publicKey.size)
          processingResultStream.write(publicKey)
          processingResultStream.writeInt(comment.size)
          processingResultStream.write(comment)
        }
      }

      SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value -> {
        if (logger.isTraceEnabled) logger.trace(decodeString(1708655396, 1708661303, seed))

        // The sign request body is a length-prefixed key blob, then length-prefixed data, then a
        // 4-byte flags word.
        val publicKeyByteLength = incomingMessageStream.readInt()
        val publicKeyBytes = incomingMessageStream.readNBytes(publicKeyByteLength)
        val dataLengthBytes = incomingMessageStream.readInt()
        val incomingDataBytes = incomingMessageStream.readNBytes(dataLengthBytes)
        val flags = incomingMessageStream.readInt()

        val signRequestArgument = SignRequestArg(
          publicKeyBytes,
          incomingDataBytes,
          flags.toUInt(),
          agentIpc.getRequesterProcessInfo(),
          null,
        )
        // Exceptions from sign are not caught here; they reach processAcceptedIPC, which logs them
        // and ends the connection.
        val signResultFromClient = sshRemoteAgentProxy.sign(signRequestArgument)

        if (logger.isTraceEnabled) logger.trace(decodeString(1708655399, 1708661503, seed))
        // A result of any other type writes nothing, so the client receives an empty frame.
        when (signResultFromClient) {
          is SuccessSignRequestResult -> {
            if (logger.isTraceEnabled) logger.trace(decodeString(1708655398, -1708671475, seed))
            processingResultStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value)

            processingResultStream.writeInt(signResultFromClient.signature.size)
            processingResultStream.write(signResultFromClient.signature)
          }
          is FailureSignRequestResult -> {
            if (logger.isTraceEnabled) logger.trace(decodeString(1708655393, -1708666821, seed))
            processingResultStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value)
          }
        }
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value -> {
        if (logger.isTraceEnabled) logger.trace(decodeString(1708655401, -1708668509, seed))
        // readUTF expects a 2-byte length followed by modified UTF-8. Whatever the text, an
        // extension request is always answered with SSH_AGENT_FAILURE.
        val extensionMessage = incomingMessageStream.readUTF()
        if (logger.isTraceEnabled) logger.trace(decodeString(1708655400, -1708677638, seed) + extensionMessage)
        processingResultStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value)
      }
      else -> {
        if (logger.isTraceEnabled) logger.trace(decodeString(1708655392, 1708681262, seed) + messageType)
      }
    }

    val processingResultAsByteArray = processingResult.toByteArray()
    // The whole reply goes out as one frame, a 4-byte length and then the buffered body, matching
    // the framing processAcceptedIPC reads.
    dataOutputStream.writeInt(processingResultAsByteArray.size)
    dataOutputStream.write(processingResultAsByteArray)
  }
}
