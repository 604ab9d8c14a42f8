/*
 * Collects connectors and, on connect, runs all of them at once, returning the first transport
 * that gets registered and reports ready in time. Each connector runs in its own coroutine under a
 * lifetime nested in the registry's lifetime. A successful connector has an endpoint installed
 * into its transport's holder by registerTransport, then waits in isTransportReady for a ready
 * Frame. A shared future takes the first ready transport, and a per-attempt counter of failed
 * connectors fails that future once every connector has given up. Log text comes from
 * decryptString, which decodes entries of a companion table on first use and caches them.
 */
package com.intellij.platform.split.connection.creation

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.protocol.channel.TransportEndpointFactory
import com.intellij.platform.split.connection.impl.protocol.channel.Frame
import com.intellij.platform.split.connection.impl.transport.errors.ConnectionException
import com.intellij.platform.split.connection.services.CoroutineServices
import com.intellij.platform.split.connection.services.config.timeouts.ConnectionStateRegistry
import com.intellij.platform.split.connection.socket.LOG
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

class TransportCreatorRegistry(private val lifetime: Lifetime) : TransportCreatorSource {
  /**
   * Concurrent list, so connectors may be added while connect is copying or iterating it.
   */
  private val creators: ConcurrentList<Connector> = ContainerUtil.createConcurrentList()

  /**
   * Reads the companion counter, so the count covers connect calls on every registry instance, not
   * just this one.
   */
  val connectionAttemptCount: Int
    get() = creatorCounter.get()

  override fun getCreators(): List<Connector> = creators.toList()

  override fun addCreator(creator: Connector) {
    creators += creator
  }

  override fun addCreators(creators: List<Connector>) {
    // The parameter shadows the field, so this walks the passed list and routes each item through
    // addCreator.
    creators.onEach { addCreator(it) }
  }

  override fun getCreatorsByType(transportType: TransportType): List<Connector> = creators.filter { it.type == transportType }

  override suspend fun connect(lifetime: Lifetime): TransportInfo {
    // Long.toInt keeps only the low 32 bits; the result is just a key for decryptString.
    val stringKey = 29491198542760L.toInt()
    LOG.info(decryptString(1953074070 + 9278, 1953074070 + 22048, stringKey) + creators.size)
    if (creators.isEmpty()) {
      throw ConnectionException(decryptString(1953074070 + 9281, 1953074070 + 5877, stringKey))
    }
    val registrationResultDeferred = CompletableFuture<TransportInfo>()
    // Nested in the constructor's lifetime, not the lifetime argument, which is only used for a
    // debug message. It is terminated only when every connector has failed, so a winning transport
    // keeps it alive.
    val creationLifetimeDef = this.lifetime.createNested()
    // getAndIncrement gives each call its own attempt number for the log prefixes, starting at 0.
    val connectionNumber = creatorCounter.getAndIncrement()
    val unregisteredPrefix = decryptString(1953074070 + 9280, -1953074070 - 8594, stringKey) + connectionNumber
    lifetime.onTermination {
      LOG.debug { unregisteredPrefix + decryptString(391768230 - 6580, -391768230 - -14478, 43667324248733L.toInt()) }
    }
    val creatorTerminationCounter = AtomicInteger(0)
    // Iterates a snapshot, while the failure check below compares against the live list size.
    creators.toList().forEach { creator ->
      val creatorLogMessagePrefix = decryptString(1953074070 + 9283, 1953074070 + 19017, stringKey) + creator.type.stringId +
                                    decryptString(1953074070 + 9282, -1953074070 - 18125, stringKey) + connectionNumber
      LOG.debug { creatorLogMessagePrefix + decryptString(1953074070 + 9285, -1953074070 - 6949, stringKey) + creator.name }

      // Counts one failed connector. With 3 connectors, the third failure makes number equal 3,
      // ends the nested lifetime and fails the future. If two fail and one succeeds, the count
      // stops at 2.
      fun onCreatorTermination() {
        val terminationKey = 33131699137930L.toInt()
        LOG.debug { creatorLogMessagePrefix + decryptString(321383640 + 5388, 321383640 + 31518, terminationKey) + creator.name }
        val number = creatorTerminationCounter.incrementAndGet()
        if (number == creators.size) {
          creationLifetimeDef.terminate(true)
          registrationResultDeferred.completeExceptionally(
            ConnectionException(unregisteredPrefix + decryptString(321383640 + 5395, -321383640 + -(-28752).toChar().code, terminationKey) +
                                creators.size + decryptString(321383640 + 5394, -321383640 - 29959, terminationKey) + connectionNumber +
                                decryptString(321383640 + 5393, 321383640 + 21813, terminationKey))
          )
        }
      }

      // Connectors run concurrently, so several may succeed. Only the first complete call changes
      // the future, and later ones have no effect.
      CoroutineServices.getInstance().coroutineScope.launch(CoroutineServices.dispatcherContext) {
        // A null result from connect counts as a failure, handled by the elvis branch below.
        creator.connect(creationLifetimeDef)?.let { transportInfo ->
          try {
            registerTransport(creatorLogMessagePrefix, transportInfo)
            val isTransportRegistered = isTransportReady(creatorLogMessagePrefix, transportInfo)
            if (isTransportRegistered) {
              registrationResultDeferred.complete(transportInfo)
            }
            else {
              onCreatorTermination()
            }
          }
          catch (e: Throwable) {
            // Any exception from registration or the readiness wait counts as one failure rather
            // than escaping the coroutine.
            onCreatorTermination()
          }
        } ?: onCreatorTermination()
      }
    }

    val transportReadyTimeout = ConnectionStateRegistry.timeout().value()

    LOG.info(unregisteredPrefix + decryptString(1953074070 + 9284, -1953074070 - 28697, stringKey) + transportReadyTimeout +
             decryptString(1953074070 + 9287, -1953074070 - 24354, stringKey))

    // Returns null only on timeout. If every connector fails first, await rethrows the
    // ConnectionException set in onCreatorTermination.
    val transport = withTimeoutOrNull(transportReadyTimeout) { registrationResultDeferred.await() }

    if (transport == null) {
      // error throws IllegalStateException, so a timeout surfaces differently from the
      // all-connectors-failed case.
      error(decryptString(1953074070 + 9286, -1953074070 - 15208, stringKey) + transportReadyTimeout)
    }
    LOG.info(unregisteredPrefix + decryptString(1953074070 + 9289, 1953074070 + 27985, stringKey) + transport.name)
    return transport
  }

  /**
   * The attempt of [connector] ended without a transport: its [nested] lifetime ends, and once every connector
   * has given up ([counter] reaching their number) [future] fails with [key], the attempt's log prefix.
   */
  internal fun onCreatorTerminated(
    counter: AtomicInteger,
    registry: TransportCreatorRegistry,
    future: CompletableFuture<TransportInfo>,
    key: String,
    retries: Int,
    tag: String,
    connector: Connector,
    nested: LifetimeDefinition,
  ) {
    LOG.debug { tag + connector.name }
    nested.terminate(true)
    // Uses >=, unlike the == check in connect, so a count that passes the connector total still
    // fails the future. Repeat calls after that are no-ops on the already completed future.
    if (counter.incrementAndGet() >= registry.creators.size) {
      future.completeExceptionally(ConnectionException(key))
    }
  }

  internal fun registerTransport(creatorName: String, transportInfo: TransportInfo) {
    val stringKey = 15038377371400L.toInt()
    LOG.info(creatorName + decryptString(1696832220 + (-20347).toChar().code, -1696832220 + -(-32760).toChar().code, stringKey) +
             transportInfo.name)

    // Builds the endpoint from the transport's description and hands it to the transport's own
    // holder to keep.
    TransportEndpointFactory.create(transportInfo.endpoint).let { transport ->
      transportInfo.holder.accept(transport)
    }
  }

  internal suspend fun isTransportReady(creatorName: String, transportInfo: TransportInfo): Boolean {
    val stringKey = 32239414466907L.toInt()
    val transportReadyTimeout = ConnectionStateRegistry.readyTimeout().value()

    LOG.info(creatorName + decryptString(1389997350 - (-2061).toChar().code, 1389997350 - (-69).toChar().code, stringKey) +
             transportInfo.name +
             decryptString(1389997350 - (-2058).toChar().code, -1389997350 - -(-9610).toChar().code, stringKey) + transportReadyTimeout)
    // Null means the wait timed out, or awaitReady itself produced null.
    val isReady = withTimeoutOrNull(transportReadyTimeout) { transportInfo.awaitReady() }
    if (isReady == null) {
      LOG.debug {
        creatorName + decryptString(1389997350 - (-2059).toChar().code, -1389997350 - -(-17444).toChar().code, stringKey) +
        transportReadyTimeout
      }
      return false
    }
    // Any value that is not a Frame is treated as not ready, with a warning that includes the
    // value.
    if (isReady !is Frame) {
      LOG.warn(creatorName + decryptString(1389997350 - (-2064).toChar().code, 1389866280 + (-9573).toChar().code, stringKey) + isReady)
      return false
    }

    // A Frame that arrived in time still decides readiness through its own isReady flag.
    return isReady.isReady()
  }

  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Builds the encrypted string table from two XOR-masked blocks of length-prefixed chunks.
    init {
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var dataLength = data.length
      // Each block starts with a 21-char chunk. After a chunk, the next character of the block
      // gives the length of the next chunk.
      var chunkLength = 21
      var position = -1
      var xorKey = 40
      var lastBlock = false
      while (true) {
        position++
        val chunk = data.substring(position, position + chunkLength).toCharArray()
        var charIndex = 0
        do {
          // Each character is XORed with xorKey xor a shift that repeats every 7 positions.
          val shift = when (charIndex % 7) {
            0 -> 38
            1 -> 96
            2 -> 69
            3 -> 23
            4 -> 56
            5 -> 3
            else -> 81
          }
          chunk[charIndex] = (chunk[charIndex].code xor (xorKey xor shift)).toChar()
          charIndex++
        }
        while (charIndex < chunk.size)
        strings[count++] = String(chunk).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // After the first block, the loop switches to the second block with a new xorKey. The
        // second block ends the loop.
        if (lastBlock) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 21
        position = -1
        xorKey = 112
        lastBlock = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(27)
    }

    /**
     * In the companion, so attempt numbers are shared by all registries.
     */
    private val creatorCounter = AtomicInteger(0)

    /**
     * Read at the low byte of a string's first character, giving each entry its own offset.
     */
    private val keyOffsets = intArrayOf(
      57, 176, 107, 17, 201, 47, 88, 36, 182, 185, 181, 104, 121, 18, 26, 235,
      158, 209, 6, 52, 7, 213, 191, 14, 125, 10, 205, 147, 247, 92, 138, 31,
      119, 133, 202, 155, 233, 21, 210, 237, 96, 173, 163, 168, 236, 240, 166, 227,
      42, 221, 111, 255, 74, 48, 45, 34, 252, 54, 102, 63, 184, 198, 76, 58,
      217, 40, 89, 170, 24, 118, 152, 77, 2, 143, 131, 140, 4, 183, 30, 165,
      115, 41, 27, 234, 193, 117, 239, 25, 94, 251, 162, 86, 154, 97, 113, 122,
      212, 232, 91, 80, 9, 37, 50, 55, 174, 49, 224, 103, 39, 126, 114, 150,
      242, 153, 93, 250, 120, 245, 127, 214, 220, 5, 196, 59, 206, 244, 82, 203,
      79, 43, 129, 116, 200, 110, 171, 70, 167, 3, 151, 197, 192, 66, 20, 222,
      148, 83, 190, 157, 226, 22, 62, 73, 13, 249, 208, 53, 159, 231, 95, 112,
      132, 186, 71, 175, 134, 98, 56, 46, 238, 8, 12, 29, 38, 194, 241, 16,
      180, 100, 216, 81, 204, 75, 69, 230, 64, 144, 172, 139, 65, 223, 146, 229,
      142, 28, 19, 44, 15, 128, 189, 35, 123, 0, 187, 177, 67, 1, 243, 207,
      130, 32, 160, 60, 68, 211, 23, 135, 228, 218, 149, 215, 179, 248, 254, 225,
      161, 90, 169, 219, 85, 78, 106, 246, 33, 124, 141, 195, 72, 61, 105, 51,
      11, 199, 101, 188, 164, 109, 178, 99, 253, 156, 145, 87, 108, 84, 136, 137
    )

    // Decodes one entry of the string table on first use and caches it.
    private fun decryptString(index: Int, mask: Int, key: Int): String {
      // The slot must land in the 27-entry tables, or the array access throws.
      val slot = (index xor key xor 0x6c79) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val offset = keyOffsets[chars[0].code and 0xff]
        val mixedKey = mask xor key
        // Wraps into 0..255. For example, a low byte of 10 with an offset of 57 gives -47, then
        // 209.
        var evenKey = (mixedKey and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Rotates the key right by 3 within 8 bits and mixes in the decoded character. A key
            // of 1 rotates to 32 before the XOR. Even and odd positions keep separate key chains.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Cached, so each slot is decoded at most once. Later calls return the stored string.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
