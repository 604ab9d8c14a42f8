/*
 * Starts a thin-client session: when the connection info allows it, the product and plugin
 * descriptions from the connection are turned into frontend objects through reflective calls, and
 * a session handle is bound to a registry for the lifetime of the caller's coroutine. Before
 * calling `action`, `runSession` chooses between the full binding path and running `action`
 * directly. `bindSessionHandle` and `releaseSession` are paired as the open and close steps of one
 * rd lifetime, sharing a `Key` whose application user data holds the session identifier while the
 * session is live. Callbacks built in `createFrontendHandle` later report plugin state and
 * licensing changes back over the protocol. A private string table, filled once in `init`, is
 * decoded lazily by `decryptString` for debug log messages.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.q.A
import com.intellij.platform.split.connection.q.g
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.p
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.thinclient.connection.certificates.CertificateUtil
import com.jetbrains.thinclient.connection.exceptions.UnknownProductException
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.function.Function
import kotlin.coroutines.coroutineContext

object SessionStarter {
  /**
   * Logger whose debug level gates each decoded log message, so strings are only decoded when
   * debug logging is on.
   */
  private val LOG: Logger = Logger.getInstance(SessionStarter::class.java)
  /**
   * Slots filled once by `unpackStrings` during object initialisation; `decryptString` reads a
   * slot by index and expects it to be non-null.
   */
  private val ENCODED_STRINGS: Array<String?> = arrayOfNulls<String>(12)
  /**
   * Lazy cache parallel to ENCODED_STRINGS: a slot stays null until `decryptString` first decodes
   * that index.
   */
  private val DECODED_STRINGS: Array<String?> = arrayOfNulls<String>(12)

  init {
    // The encoded table is stored as two blocks of length-prefixed segments
    val count = unpackStrings("", '/'.code, 9, 0)
    // The second block starts at the index returned by the first call, so the two blocks fill
    // consecutive slots.
    unpackStrings("", '\u000b'.code, 8, count)
  }

  suspend fun runSession(
          connection: ClientConnection,
          action: suspend CoroutineScope.() -> Nothing
  ): Nothing {
    // `runSessionWithLifetime` returns `Nothing`, so when this branch is taken control never
    // reaches the plain `coroutineScope` call below.
    if (connection.getConnectionInfo().o()) {
      runSessionWithLifetime(connection, action)
    }
    coroutineScope { action() }
  }

  private suspend fun runSessionWithLifetime(
          clientConnection: ClientConnection,
          action: suspend CoroutineScope.() -> Nothing
  ): Nothing {
    val seed = 67288422327825L
    val g1 = clientConnection.getConnectionInfo()
    val a = clientConnection.getProductInfo()
    val os = p.a(a.g(), seed xor 0x37c295c0621aL)
    val method: Method = p.d(-6761075902157367199L, seed)
    val q3: com.intellij.ide.o.R?

    try {
      // Reflection wraps any exception thrown by the target in InvocationTargetException;
      // unwrapping it lets callers see the original exception type.
      q3 = method.invoke(null, *os) as com.intellij.ide.o.R?
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }

    // A null descriptor means no match for this product, which aborts the session before any
    // lifetime or user data is set up.
    if (q3 == null) {
      throw UnknownProductException(a)
    }

    val q2 = clientConnection.getProtocol()
    val a1 = buildPluginInfos(q2, a)
    val registryArgs = p.a(seed xor 0x6c969f39dc5aL)
    val registryMethod: Method = p.d(-6762931042113502818L, seed)
    val sessionRegistry: com.intellij.ide.o.K.l?
    try {
      sessionRegistry = registryMethod.invoke(null, *registryArgs) as com.intellij.ide.o.K.l?
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    val sessionUuid = clientConnection.getConnectionInfo().q()
    @Suppress("UNCHECKED_CAST")
    val key = p.c(-6763601629810325819L, seed).get(null) as Key<String>

    // The definition owns the bracket below; terminating it in `finally` runs `releaseSession`
    // however this function exits, including on cancellation.
    val ld = LifetimeDefinition()
    try {
      val lifetime = ld.lifetime
      // `bindSessionHandle` runs now as the opening step, and `releaseSession` is registered to
      // run when `ld` is terminated.
      lifetime.bracketOrThrow(
        {
          bindSessionHandle(key, clientConnection, sessionRegistry, g1, q2, a, q3, a1)
        },
        { releaseSession(sessionRegistry, sessionUuid, key) }
      )
      val context = coroutineContext
      withContext(Dispatchers.IO) {
        // Passing the caller's context makes the new coroutine a child of the caller's Job rather
        // than of the `withContext` block, so `withContext` returns immediately instead of waiting
        // for `action`.
        launch(context) { action() }
      }
      // Keeps the lifetime open until the caller's coroutine is cancelled; `action` returns
      // `Nothing`, so the session only ends through cancellation or an exception.
      awaitCancellation()
    } finally {
      ld.terminate()
    }
  }

  @Throws(Throwable::class)
  private fun buildPluginInfos(protocol: IProtocol, productInfo: A): List<com.intellij.ide.o.A.g> {
    val seed = 125075510641180L
    // Builds one frontend plugin object per plugin the product reports, in the same order; an
    // empty plugin list yields an empty result.
    val result = productInfo.plugins().map { plugin ->
      if (LOG.isDebugEnabled) {
        LOG.debug(decryptString(-1768002812, -1768018612, seed.toInt()) + plugin.q(), null as Throwable?)
      }
      val id: PluginId = PluginId.getId(plugin.g())
      val os =
              p.a(
                      plugin.q(),
                      id,
                      plugin.m(),
                      plugin.q(),
                      plugin.o(),
                      plugin.o(),
                      Producer<Boolean> { isPluginEnabledBlocking(protocol, id) }
              )
      val method: Method = p.d(-4168269584669039092L, seed)

      try {
        method.invoke(null, *os) as com.intellij.ide.o.A.g
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }

    if (LOG.isDebugEnabled) {
      LOG.debug(decryptString(-1768002811, -1768008678, seed.toInt()) + result.size, null as Throwable?)
    }

    return result
  }

  @Throws(Throwable::class)
  private fun createFrontendHandle(
          protocol: IProtocol,
          productInfo: A,
          productDescriptor: com.intellij.ide.o.R,
          plugins: List<com.intellij.ide.o.A.g>,
          flsUrl: String
  ): com.intellij.ide.o.K.H {
    val seed = 72603537944635L
    // Both callbacks capture `protocol`, so later plugin-state and licensing events are routed to
    // this connection.
    val onPluginStateChecked = java.util.function.BiConsumer { project: Project, enabled: Boolean -> disconnectIfNeeded(protocol, project, enabled) }
    val onLicensingChanged = java.util.function.BiConsumer { project: Project, facade: LicensingFacade -> publishLicensingFacade(protocol, project, facade) }
    val configDirPath = PathManager.getOriginalConfigDir()
    val configDir = configDirPath.toFile()
    // The default project is wrapped in an already-completed future, so consumers of `of` never
    // wait.
    val of: Future<Project> =
            CompletableFuture.completedFuture(ProjectManager.getInstance().getDefaultProject())

    // Plugin-licensed products take the first branch only if some plugin's `m()` value equals the
    // reflectively obtained string; otherwise, and for an empty plugin list, control falls through
    // to the general constructor below.
    if (productInfo.isLicensedByPlugin()) {
      val matchingPlugin = productInfo.plugins().firstOrNull { plugin ->
        val actual = plugin.m()
        val holder = p.c(-5475839097447903900L, seed).get(null)
        val os = p.a(seed xor 0x3e870fa68575L)
        val method: Method = p.d(-5641783803430880612L, seed)
        val expected: String?
        try {
          expected = method.invoke(holder, *os) as String?
        } catch (e: InvocationTargetException) {
          throw e.targetException
        }
        actual == expected
      }
      if (matchingPlugin != null) {
        return com.intellij.ide.o.K.z(
                productDescriptor,
                productInfo.q(),
                productInfo.o(),
                plugins,
                flsUrl,
                of,
                seed xor 0x58991c6afd67L,
                onPluginStateChecked,
                onLicensingChanged,
                configDir
        )
      }
    }

    return com.intellij.ide.o.K.i(
            productDescriptor,
            productInfo.o(),
            productInfo.q(),
            productInfo.o(),
            productInfo.A(),
            seed xor 0x1deafa3ee0bfL,
            plugins,
            flsUrl,
            of,
            onPluginStateChecked,
            onLicensingChanged,
            configDir
    )
  }

  @Throws(Throwable::class)
  private fun bindSessionHandle(
          key: Key<String>,
          connection: ClientConnection,
          l2: com.intellij.ide.o.K.l?,
          g1: g,
          protocol: IProtocol,
          productInfo: A,
          productDescriptor: com.intellij.ide.o.R,
          plugins: List<com.intellij.ide.o.A.g>
  ): com.intellij.ide.o.K.H {
    val seed = 118152942273456L
    if (LOG.isDebugEnabled) {
      LOG.debug(decryptString(1608051372, 1608031723, seed.toInt()), null as Throwable?)
    }
    // The session identifier is stored before the registry call, so it is already visible while
    // the handle factory runs.
    application.putUserData(key, connection.getConnectionInfo().q())
    val s1 = g1.q()
    // The factory ignores its string argument; the certificate is read and the extension value
    // looked up only when the registry invokes the factory, not when it is created.
    val handleFactory = Function<String, com.intellij.ide.o.K.H> { _ ->
      val certificate = connection.getCertificate()
      val identifier = com.intellij.platform.split.connection.q.G.m.o()
      val idArgs = p.d()
      val idMethod: Method = p.d(-5117193688747786238L, seed)
      val oid: String
      try {
        oid = idMethod.invoke(identifier, *idArgs) as String
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
      // The certificate extension value found under the reflectively obtained identifier becomes
      // the `flsUrl` passed to the frontend handle.
      createFrontendHandle(protocol, productInfo, productDescriptor, plugins,
              CertificateUtil.getExtensionValue(certificate, oid))
    }
    val method: Method = p.d(5155463663211752514L, seed)

    try {
      return method.invoke(l2, *p.a(s1, handleFactory, seed xor 0x65e99d0a1e8cL)) as com.intellij.ide.o.K.H
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  @Throws(Throwable::class)
  private fun releaseSession(
          l2: com.intellij.ide.o.K.l?,
          sessionUuid: String,
          key: Key<String>
  ) {
    val seed = 53734460073451L
    val os = p.a(seed xor 0x173e803624d5L, sessionUuid)
    val method: Method = p.d(-6786664126526154084L, seed)

    try {
      // Invoked on the same registry instance that `bindSessionHandle` used, identified by the
      // session UUID read before the lifetime opened.
      method.invoke(l2, *os)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }

    // Clears the entry written by `bindSessionHandle`, but only after the registry call has
    // returned without throwing.
    application.removeUserData(key)
  }

  private fun disconnectIfNeeded(protocol: IProtocol, project: Project, enabled: Boolean) {
    // Forces a disconnect when the plugin is reported disabled or the protocol wire is no longer
    // connected; the wire is checked only when `enabled` is true.
    if (!enabled || !runBlockingCancellable { protocol.wire.connected.value }) {
      DisconnectHelper.forceDisconnect()
    }
  }

  @Throws(Throwable::class)
  private fun publishLicensingFacade(protocol: IProtocol, project: Project, facade: LicensingFacade) {
    val seed = 10615175375638L
    val licensingFacadeJson: IOptProperty<String> =
            protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
    val os = p.d()
    val method: Method = p.d(-1213091442681263899L, seed)

    val json: String
    try {
      // The facade is turned into a JSON string reflectively; the result replaces the current
      // value of the protocol property, so the other side sees the latest licensing state.
      json = method.invoke(facade, *os) as String
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }

    licensingFacadeJson.set(json)
  }

  private fun isPluginEnabledBlocking(protocol: IProtocol, id: PluginId): Boolean {
    // Blocks the calling thread until the check completes; the plugin counts as enabled only while
    // the wire is connected and the plugin manager does not list it as disabled.
    return runBlockingCancellable {
      protocol.wire.connected.value && !PluginManagerCore.isDisabled(id)
    }
  }

  /**
   * Reads length-prefixed segments: the first length comes from `firstLength`, and each later
   * length is the character just after the previous segment. For example, with `firstLength` 3 the
   * first segment spans positions 0–2, position becomes 3, the character at 3 gives the next
   * length, and the `position++` at the top of the loop skips past it to 4. It returns the next
   * free index.
   */
  private fun unpackStrings(data: String, firstLength: Int, xorKey: Int, start: Int): Int {
    var count = start
    var length = firstLength
    var position = -1
    while (true) {
      position++
      val chars = data.substring(position, position + length).toCharArray()
      for (i in chars.indices) {
        // Each character is XORed with both the block-wide `xorKey` and a key that depends only on
        // its offset within the segment.
        chars[i] = (chars[i].code xor (xorKey xor segmentKey(i))).toChar()
      }
      ENCODED_STRINGS[count++] = String(chars).intern()
      position += length
      if (position >= data.length) {
        return count
      }
      length = data[position].code
    }
  }

  /**
   * The key repeats every seven characters, so offset 9 uses the same value as offset 2.
   */
  private fun segmentKey(index: Int): Int = when (index % 7) {
    0 -> 91
    1 -> 67
    2 -> 61
    3 -> 8
    4 -> 3
    5 -> 73
    else -> 37
  }

  /**
   * Maps each of 0–254 to a table value, and 255 goes to the `else` branch; callers mask their
   * argument to 0–255 first.
   */
  private fun substitution(value: Int): Int = when (value) {
    0 -> 25; 1 -> 227; 2 -> 113; 3 -> 19; 4 -> 79; 5 -> 77; 6 -> 198; 7 -> 70
    8 -> 252; 9 -> 76; 10 -> 242; 11 -> 65; 12 -> 168; 13 -> 104; 14 -> 26; 15 -> 199
    16 -> 173; 17 -> 36; 18 -> 101; 19 -> 14; 20 -> 165; 21 -> 124; 22 -> 4; 23 -> 186
    24 -> 39; 25 -> 88; 26 -> 184; 27 -> 166; 28 -> 86; 29 -> 90; 30 -> 8; 31 -> 134
    32 -> 85; 33 -> 125; 34 -> 159; 35 -> 1; 36 -> 29; 37 -> 107; 38 -> 151; 39 -> 234
    40 -> 176; 41 -> 41; 42 -> 112; 43 -> 31; 44 -> 92; 45 -> 63; 46 -> 60; 47 -> 67
    48 -> 230; 49 -> 121; 50 -> 24; 51 -> 73; 52 -> 239; 53 -> 170; 54 -> 216; 55 -> 240
    56 -> 45; 57 -> 249; 58 -> 10; 59 -> 223; 60 -> 117; 61 -> 142; 62 -> 83; 63 -> 18
    64 -> 246; 65 -> 192; 66 -> 50; 67 -> 188; 68 -> 175; 69 -> 119; 70 -> 144; 71 -> 46
    72 -> 137; 73 -> 89; 74 -> 57; 75 -> 203; 76 -> 169; 77 -> 212; 78 -> 21; 79 -> 48
    80 -> 115; 81 -> 193; 82 -> 55; 83 -> 28; 84 -> 100; 85 -> 98; 86 -> 103; 87 -> 157
    88 -> 38; 89 -> 210; 90 -> 180; 91 -> 247; 92 -> 141; 93 -> 74; 94 -> 153; 95 -> 156
    96 -> 232; 97 -> 177; 98 -> 102; 99 -> 231; 100 -> 208; 101 -> 44; 102 -> 243; 103 -> 154
    104 -> 181; 105 -> 62; 106 -> 150; 107 -> 108; 108 -> 248; 109 -> 75; 110 -> 37; 111 -> 202
    112 -> 97; 113 -> 16; 114 -> 133; 115 -> 7; 116 -> 0; 117 -> 236; 118 -> 251; 119 -> 43
    120 -> 61; 121 -> 138; 122 -> 32; 123 -> 109; 124 -> 140; 125 -> 205; 126 -> 204; 127 -> 127
    128 -> 226; 129 -> 135; 130 -> 238; 131 -> 54; 132 -> 149; 133 -> 187; 134 -> 164; 135 -> 128
    136 -> 241; 137 -> 191; 138 -> 178; 139 -> 190; 140 -> 95; 141 -> 81; 142 -> 11; 143 -> 167
    144 -> 237; 145 -> 152; 146 -> 106; 147 -> 136; 148 -> 221; 149 -> 42; 150 -> 147; 151 -> 161
    152 -> 139; 153 -> 220; 154 -> 59; 155 -> 160; 156 -> 80; 157 -> 235; 158 -> 211; 159 -> 194
    160 -> 195; 161 -> 233; 162 -> 155; 163 -> 84; 164 -> 17; 165 -> 56; 166 -> 143; 167 -> 2
    168 -> 116; 169 -> 213; 170 -> 145; 171 -> 87; 172 -> 23; 173 -> 217; 174 -> 197; 175 -> 122
    176 -> 49; 177 -> 250; 178 -> 179; 179 -> 110; 180 -> 219; 181 -> 255; 182 -> 244; 183 -> 123
    184 -> 207; 185 -> 130; 186 -> 201; 187 -> 172; 188 -> 12; 189 -> 174; 190 -> 99; 191 -> 35
    192 -> 253; 193 -> 224; 194 -> 218; 195 -> 66; 196 -> 40; 197 -> 69; 198 -> 162; 199 -> 22
    200 -> 94; 201 -> 254; 202 -> 245; 203 -> 82; 204 -> 209; 205 -> 206; 206 -> 129; 207 -> 182
    208 -> 158; 209 -> 118; 210 -> 6; 211 -> 222; 212 -> 105; 213 -> 93; 214 -> 33; 215 -> 229
    216 -> 68; 217 -> 189; 218 -> 185; 219 -> 51; 220 -> 9; 221 -> 111; 222 -> 91; 223 -> 13
    224 -> 78; 225 -> 96; 226 -> 20; 227 -> 47; 228 -> 214; 229 -> 52; 230 -> 15; 231 -> 183
    232 -> 27; 233 -> 146; 234 -> 215; 235 -> 163; 236 -> 225; 237 -> 228; 238 -> 53; 239 -> 114
    240 -> 196; 241 -> 132; 242 -> 5; 243 -> 72; 244 -> 200; 245 -> 3; 246 -> 58; 247 -> 120
    248 -> 126; 249 -> 131; 250 -> 30; 251 -> 34; 252 -> 64; 253 -> 71; 254 -> 148
    else -> 171
  }

  private fun decryptString(id: Int, seed: Int, mask: Int): String {
    // Only the low 16 bits of the combined value are kept as the slot index, so both arrays must
    // have an entry at that index.
    val index = (id xor mask xor 0xffffa91a.toInt()) and 0xffff
    DECODED_STRINGS[index]?.let { return it }

    val chars: CharArray = ENCODED_STRINGS[index]!!.toCharArray()
    // The first encoded character, masked to a byte, picks the shift that is subtracted from both
    // starting keys.
    val shift = substitution(chars[0].code and 0xff)
    val key = seed xor mask
    var even = (key and 0xff) - shift
    // Wraps the difference back into 0–255; for example, a key byte of 10 with a shift of 30 gives
    // -20, stored as 236.
    if (even < 0) {
      even += 256
    }
    var odd = ((key and 0xffff) ushr 8) - shift
    if (odd < 0) {
      odd += 256
    }
    // Even and odd positions use separate running keys. After each character the key is rotated
    // right by three within eight bits and mixed with the decoded character, so, for example, a
    // key of 1 rotates to 32 before the XOR.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor even).toChar()
        even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
      } else {
        chars[i] = (chars[i].code xor odd).toChar()
        odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
      }
    }

    val newStr = String(chars).intern()
    // Stores the result so that later requests for this index return at the early-return check
    // without decoding again.
    DECODED_STRINGS[index] = newStr
    return newStr
  }
}
