/*
 * Finds the public address that a local datagram socket shows to the outside by sending STUN
 * binding requests to one or more STUN/TURN servers. getStunnedAddress starts one
 * maintainStunServerConnection per server under a shared nested lifetime, and returns the first
 * mapped address, or null on timeout. Each maintenance call runs a daemon thread that resends one
 * pre-encoded binding request after every ping delay. On the same socket, addStunPacketsHandler
 * listens for that server's address, decodes the replies and completes the call's future. The
 * object-wide StunStack is shared for encoding, and decodeString caches each string it produces in
 * decodedStrings by index.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.codeWithMe.model.ReflectiveAccess
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack

object StunConnector {
  private val chunkMasks = intArrayOf(14, 33, 60, 65, 69, 80, 54)

  private val decodingSeeds = intArrayOf(
    89, 34, 238, 35, 242, 42, 174, 200, 85, 49, 129, 197, 101, 162, 70, 69,
    227, 154, 244, 111, 80, 47, 189, 239, 13, 159, 206, 127, 177, 161, 231, 11,
    18, 48, 219, 152, 33, 45, 52, 203, 195, 15, 31, 113, 178, 164, 226, 30,
    27, 248, 237, 158, 64, 250, 63, 126, 87, 104, 185, 28, 181, 218, 136, 75,
    108, 170, 148, 93, 19, 132, 61, 201, 139, 121, 91, 1, 103, 41, 0, 90,
    107, 150, 128, 207, 94, 125, 23, 133, 57, 204, 100, 99, 153, 221, 212, 17,
    140, 36, 179, 135, 102, 193, 14, 4, 163, 134, 98, 62, 172, 151, 86, 228,
    110, 7, 246, 2, 245, 143, 224, 149, 187, 157, 106, 37, 21, 65, 186, 254,
    29, 55, 53, 137, 51, 165, 202, 20, 56, 43, 59, 6, 16, 168, 217, 92,
    5, 236, 146, 130, 160, 83, 73, 243, 72, 167, 38, 166, 232, 182, 176, 39,
    118, 191, 115, 3, 68, 50, 251, 155, 240, 234, 12, 138, 173, 190, 199, 220,
    124, 252, 122, 109, 247, 44, 230, 253, 171, 88, 97, 229, 147, 215, 131, 58,
    209, 76, 71, 192, 145, 79, 211, 194, 24, 54, 222, 216, 84, 142, 188, 214,
    105, 180, 66, 22, 225, 9, 205, 144, 198, 40, 255, 77, 210, 213, 120, 25,
    74, 117, 119, 196, 78, 116, 223, 8, 175, 95, 241, 156, 67, 233, 183, 26,
    82, 10, 60, 141, 112, 114, 46, 169, 235, 123, 81, 32, 96, 249, 208, 184
  )

  /**
   * Object properties initialize in declaration order, and unpackStrings reads chunkMasks, so this
   * property must stay below the mask and seed tables.
   */
  private val encodedStrings: Array<String?> = unpackStrings()
  /**
   * Filled lazily by decodeString, one slot per entry of encodedStrings; both arrays have 38
   * slots.
   */
  private val decodedStrings = arrayOfNulls<String>(38)

  private val logger: Logger = Logger.getInstance(StunConnector::class.java)

  /**
   * Shared by every call; used here only to encode binding requests.
   */
  private val stunStack: StunStack = StunStack()

  private fun unpackStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(38)
    // The second call starts writing at the index the first one returned, so both groups fill the
    // same 38-slot array one after the other.
    val count = unpackChunks("", 8, 54, strings, 0)
    unpackChunks("", 9, 116, strings, count)
    return strings
  }

  // Each chunk is followed by a character holding the length of the next chunk
  private fun unpackChunks(packed: String, firstChunkLength: Int, key: Int, target: Array<String?>, startIndex: Int): Int {
    var index = startIndex
    var chunkLength = firstChunkLength
    var position = 0
    while (true) {
      val chars = packed.substring(position, position + chunkLength).toCharArray()
      for (j in chars.indices) {
        // Each char is xored with the call key combined with a mask that cycles through seven
        // values by position, so position 9 uses chunkMasks[2].
        chars[j] = (chars[j].code xor (key xor chunkMasks[j % 7])).toChar()
      }
      target[index++] = String(chars).intern()
      position += chunkLength
      // Once the whole packed string is consumed, returns the next free index; otherwise it reads
      // the length char and steps past it.
      if (position >= packed.length) return index
      chunkLength = packed[position].code
      position++
    }
  }

  private fun decodeString(selector: Int, keyBits: Int, key: Int): String {
    // Derives a 16-bit slot index from selector and key, so the same pair always hits the same
    // slot and the cache check below serves repeated calls.
    val index = (selector xor key xor 0xffffa214.toInt()) and 0xffff
    decodedStrings[index]?.let { return it }
    val chars = encodedStrings[index]!!.toCharArray()
    // The seed is picked by the low byte of the entry's first char.
    val seed = decodingSeeds[chars[0].code and 0xff]
    val mixed = keyBits xor key
    // Two independent byte keys come from the low and high bytes of keyBits xor key minus the
    // seed, wrapped into 0..255; for example, low byte 10 and seed 30 give -20, which is corrected
    // to 236.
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
        // After each char, its parity's key is rotated right by three bits within a byte and mixed
        // with the char just produced, so every output depends on all earlier chars of the same
        // parity.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
      }
      else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    // Later calls with the same index return this interned value without recomputing.
    decodedStrings[index] = decoded
    return decoded
  }

  /**
   * Sends binding requests to the STUN/TURN server through [socket] while the [lifetime] is alive.
   * Returns a future with the address to use in further connection (usually it is the address of SRFLX candidate).
   */
  fun maintainStunServerConnection(
    lifetime: Lifetime,
    socket: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    pingDelay: Duration = Duration.ofSeconds(1),
  ): CompletableFuture<InetSocketAddress> {
    val stringKey = 132092208870961L.toInt()
    val result = CompletableFuture<InetSocketAddress>()
    // The name includes the socket's local address and also prefixes the thread's debug and trace
    // messages.
    val threadName = decodeString(-489677520 - -14065, 489677520 - 18574, stringKey) + socket.localAddress
    // Daemon, so a still-running ping loop does not keep the JVM alive.
    val thread = thread(isDaemon = true, name = threadName) {
      val threadStringKey = 101625113458422L.toInt()
      try {
        logger.info(decodeString(-1892257590 - 23515, 1892257590 + 15954, threadStringKey) + stunTurnUrl)

        // The host is resolved on the worker thread, so a slow lookup does not block the caller; a
        // resolution failure reaches the outer catch and is logged as an error.
        val stunTurnAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
        // The lifetime may have ended during resolution; exiting here avoids registering a handler
        // or sending anything.
        if (lifetime.isNotAlive) {
          logger.debug(threadName + decodeString(-1892257590 - 23518, -1892257590 - 24766, threadStringKey))
          return@thread
        }
        // Registered before the first send so that an early reply is not missed; every reply calls
        // complete, and only the first one sets the value.
        addStunPacketsHandler(lifetime, socket, stunTurnUrl) { address -> result.complete(address) }
        // The request is built and encoded once, and the same bytes are resent every round.
        val bindingRequest = TurnRequestCreator.create(decodeString(-1892257590 - 23517, 1892257590 + 20052, threadStringKey)) {
          val request = MessageFactory.createBindingRequest()
          // binding request with a CHANGE-REQUEST attribute
          request.putAttribute(AttributeFactory.createChangeRequestAttribute())
          request
        }.encode(stunStack)

        // Thread.interrupted clears the interrupt flag, and the loop stops at the first check
        // after the lifetime ends or an interrupt arrives.
        while (lifetime.isAlive && !Thread.interrupted()) {
          if (logger.isTraceEnabled) {
            logger.trace(decodeString(-1892257590 - 23512, 1892257590 + 1634, threadStringKey) + stunTurnUrl.protocol.name + decodeString(-1892257590 - 23511, -1892257590 - 14135, threadStringKey) + socket.localAddress + decodeString(-1892257590 - 23514, -1892257590 - 11378, threadStringKey) + stunTurnAddress)
          }
          try {
            // A failed send is only logged, so a transient error is retried in the next round.
            socket.send(bindingRequest, stunTurnAddress)
          } catch (t: Throwable) {
            logger.debug(decodeString(-1892257590 - 23513, 1892257590 + 21809, threadStringKey) + stunTurnUrl.protocol.name + decodeString(-1892257590 - 23508, 1892257590 - 3204, threadStringKey) + socket.localAddress + decodeString(-1892257590 - 23507, -1892257590 - 21453, threadStringKey) + stunTurnAddress + decodeString(-1892257590 - 23510, 1892257590 + 15683, threadStringKey) + t.message, t)
          }
          // With the default one-second delay, a server gets about one request per second; an
          // interrupt during the sleep throws InterruptedException, which is caught below.
          Thread.sleep(pingDelay.toMillis())
        }
      } catch (e: InterruptedException) {
        // Interruption is treated as a normal shutdown and logged at trace level only.
        if (logger.isTraceEnabled) {
          logger.trace(threadName + decodeString(-1892257590 - 23509, -1892257590 - 293, threadStringKey))
        }
      } catch (t: Throwable) {
        logger.error(threadName + decodeString(-1892257590 - 23504, 1892257590 + 25329, threadStringKey) + t.message, t)
      }
    }

    // The loop checks isAlive, so the joined thread exits within about one ping delay after
    // termination.
    lifetime.onTermination {
      ThreadUtil.gracefullyJoinThread(thread)
    }

    // Returned immediately, before any request has been sent.
    return result
  }

  /**
   * Get stunned address for [socket] using some of provided STUN/TURN [servers].
   * Returns as soon as the first server responds, or null when no address was obtained within [timeout].
   */
  suspend fun getStunnedAddress(
    lifetime: Lifetime,
    servers: List<StunTurnUrl>,
    socket: IDatagramSocketWrapper,
    timeout: Duration = Duration.ofSeconds(4),
  ): InetSocketAddress? {
    val stringKey = 115131482712380L.toInt()
    // Shared by all servers: the first complete call wins and later ones are ignored.
    val firstRespondedServerFuture = CompletableFuture<InetSocketAddress?>()
    val getStunnedAddressStartTime = try {
      // A Long from a reflectively resolved method; the value obtained later in each completion is
      // subtracted from it and logged.
      ReflectiveAccess.resolveMethod(2947830474508997401L, 115131482712380L)
        .invoke(null, *ReflectiveAccess.invocationArguments()) as Long
    }
    catch (e: InvocationTargetException) {
      // Rethrows the underlying exception so the caller sees the real cause rather than the
      // reflection wrapper.
      throw e.targetException
    }
    // All per-server threads and packet subscriptions hang on this nested lifetime, so the finally
    // block stops them together, whichever server answered.
    val nested = lifetime.createNested()

    try {
      val nestedLifetime = nested.lifetime
      val stunnedAddressFutures = servers.map { stunServer ->
        if (logger.isDebugEnabled) {
          logger.debug(decodeString(-589421790 - -26636, -589421790 + 41227, stringKey) + stunServer, null)
        }
        // Every server gets its own thread on the same socket; replies are kept apart because each
        // handler only receives packets from its own server's address.
        maintainStunServerConnection(nestedLifetime, socket, stunServer)
          .whenComplete { stunnedAddress, throwable ->
            val completionStringKey = 133636237238443L.toInt()
            if (logger.isTraceEnabled) {
              logger.trace(decodeString(1670093940 + 58930, 1670093940 + 59981, completionStringKey) + stunnedAddress)
            }
            // A server that failed is logged and skipped, leaving the shared future to the other
            // servers.
            if (throwable != null) {
              logger.error(decodeString(1670093940 + 58929, -1670225010 + 59767, completionStringKey) + stunServer, throwable)
              return@whenComplete
            }

            val now = try {
              ReflectiveAccess.resolveMethod(2413890979581663886L, 133636237238443L)
                .invoke(null, *ReflectiveAccess.invocationArguments()) as Long
            }
            catch (e: InvocationTargetException) {
              throw e.targetException
            }
            // Logs the address, the server and the elapsed value, which is the current value minus
            // the start value.
            logger.info(decodeString(1670093940 + 58928, 1670225010 - 49327, completionStringKey) + stunnedAddress + decodeString(1670093940 + 58927, -1670093940 - 58406, completionStringKey) + stunServer + decodeString(1670093940 + 58926, -1670225010 + 60356, completionStringKey) + (now - getStunnedAddressStartTime) + decodeString(1670093940 + 58925, -1670225010 + 60665, completionStringKey))
            firstRespondedServerFuture.complete(stunnedAddress)
          }
      }

      // No address when the connections to the servers ended with a failure
      CompletableFuture.allOf(*stunnedAddressFutures.toTypedArray()).whenComplete { _, throwable ->
        if (throwable != null) {
          // allOf completes exceptionally as soon as any per-server future does; if an address has
          // already arrived, this complete call has no effect.
          firstRespondedServerFuture.complete(null)
        }
      }

      val stunnedAddress = try {
        // With the default four-second timeout and one-second ping delay, each server receives
        // about four requests before the wait gives up.
        withTimeout(timeout) { firstRespondedServerFuture.await() }
      }
      catch (e: TimeoutCancellationException) {
        logger.info(decodeString(-589421790 - -26637, 589421790 - 47873, stringKey) + Formats.formatDuration(timeout))
        null
      }

      if (stunnedAddress == null) {
        logger.info(decodeString(-589421790 - -26622, 589421790 - 47983, stringKey) + servers)
      }

      return stunnedAddress
    }
    finally {
      // Runs on success, timeout and failure alike; terminating joins the worker threads, which
      // can take up to a ping delay.
      nested.terminate()
    }
  }

  /**
   * Adds a handler for the packets that [socketWrapper] receives from the STUN/TURN server
   * and passes the mapped address from them to [handler]
   */
  private fun addStunPacketsHandler(
    lifetime: Lifetime,
    socketWrapper: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    handler: (InetSocketAddress) -> Unit,
  ) {
    // Captured by this handler's callback only, so each server connection logs its first address
    // at info level once.
    var loggedMappedAddress = false
    // Only packets whose source is the resolved server address are delivered, and the subscription
    // ends with the given lifetime.
    socketWrapper.adviseOnSpecificAddressPackets(lifetime, InetSocketAddress(InetAddress.getByName(stunTurnUrl.host),
                                                                             stunTurnUrl.portNotNull
                                                                             ),
                                                 onPackets = { packetBytes ->
                                                   val stringKey = 12756845829874L.toInt()
                                                   val message = try {
                                                     // Decodes the whole datagram as a STUN message; the
                                                     // address then comes from the MAPPED-ADDRESS
                                                     // attribute (type 0x0001) when present, otherwise
                                                     // from TurnAttributeCollector.
                                                     Message.decode(packetBytes, 0, packetBytes.size)
                                                   }
                                                   catch (ex: StunException) {
                                                     // A packet that does not decode is dropped with a
                                                     // warning and the subscription stays active.
                                                     logger.warn(decodeString(-792973500 - -3458, -792973500 - -14279, stringKey), ex)
                                                     return@adviseOnSpecificAddressPackets
                                                   }
                                                   val mappedAddressFromStunResponse = (message.getAttribute('\u0001')
                                                                                          as? MappedAddressAttribute)?.address
                                                                                       ?: TurnAttributeCollector.getMappedAddress(
                                                     message)
                                                   InetSocketAddress(mappedAddressFromStunResponse.address,
                                                                     mappedAddressFromStunResponse.port)
                                                     .also { address ->
                                                       if (loggedMappedAddress) {
                                                         // Repeated replies are logged only at trace level,
                                                         // to avoid flooding the log once per ping.
                                                         if (logger.isTraceEnabled) {
                                                           logger.trace(decodeString(-792973500 - -3459, 792973500 - 19885,
                                                                                     stringKey) + stunTurnUrl.protocol.name + decodeString(-792973500 - -3456, 792973500 - 9397, stringKey) + address)
                                                         }
                                                       }
                                                       else {
                                                         // The first mapped address is logged at info level,
                                                         // and the flag set next moves later ones to trace.
                                                         logger.info(decodeString(-792973500 - -3457, -792973500 - -18166, stringKey) + stunTurnUrl.protocol.name + decodeString(-792973500 - -3454, 792973500 + 7402, stringKey) + address)
                                                         loggedMappedAddress = true
                                                       }
                                                       // Called for every valid reply, not only the first
                                                       // one.
                                                       handler(address)
                                                     }
                                                 },
                                                 )
  }
}
