/*
 * Runs once per process, when a project opens, to connect to a lobby server and to write a URL
 * into a file. The execute method reads a port, an address and a path through callReflective. A
 * port makes LobbyConnector connect at once. A path makes it wait for the lobby settings to leave
 * the Loading state, fetch a URL from the connector and write that URL into the path, after
 * clearing any file already there. Every literal text comes from a companion table of encoded
 * entries that decode turns into strings and caches, and any throwable ends in a single logged
 * error rather than propagating.
 */
package com.intellij.cwm.impl.lobby.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.licensing.LobbyConnector
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.refactoring.rename.inplace.InplaceRefactoring
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.util.IdeaRdLoggerFactor
import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.Statics
import kotlinx.coroutines.flow.first
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.path.exists
import kotlin.io.path.writeText

internal class LobbyStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    try {
      // Returning here leaves startedFlag untouched, so a project opened later can still pass this
      // point if availability changes.
      if (!CodeWithMeAvailabilityService.isAvailable()) return
      // getAndSet lets only the first caller past the availability check continue, across all
      // projects, even when several open at once; nothing shown ever resets the flag.
      if (startedFlag.getAndSet(true)) return

      Statics.of(ILoggerFactory::class).push(IdeaRdLoggerFactor)
      InplaceRefactoring.setShowBalloonInHeadlessMode(true)

      // A null result or a non-numeric text both give a null port; for example "abc" yields null,
      // so no connection is made.
      val port: Int? = callReflective(1743113874, 1743103031)?.toIntOrNull()

      val address: String? = callReflective(1743113875, 1743109406)

      // Making the path absolute means connectionInfoFile.parent gives a directory rather than
      // null when only a bare file name was supplied.
      val connectionInfoFile: Path? = callReflective(1743113872, -1743106913)?.let { Path.of(it).toAbsolutePath() }

      // a port and a connection info file must not be given together
      if (port != null && connectionInfoFile != null) {
        throw IllegalStateException(decode(1743113873, -1743107477))
      }

      if (port != null) {
        logger.info("${decode(1743113878, -1743097394)}$port${decode(1743113879, -1743109516)}$address")

        // The address is used only here; when it is null, a default from the table takes its
        // place.
        LobbyConnector.getInstance(project).connect(address ?: decode(1743113876, 1743096529), port)
      }

      // Without a path the activity ends here, after any connection made for a port.
      if (connectionInfoFile == null) return

      logger.info(decode(1743113877, 1743107458) + connectionInfoFile)

      if (connectionInfoFile.exists()) {
        logger.info("$connectionInfoFile${decode(1743113882, -1743116641)}")
        val tempFile = Files.createTempFile(connectionInfoFile.parent, "", decode(1743113883, -1743101645)).toAbsolutePath()

        Files.move(connectionInfoFile, tempFile)
        logger.info("${decode(1743113886, -1743118654)}$connectionInfoFile${decode(1743113887, 1743095383)}$tempFile")

        Files.delete(tempFile)
        logger.info(decode(1743113884, -1743116872) + tempFile)
      }

      // The failure message names the settings class, its class loader and the current ClientId,
      // and the outer catch then logs it.
      val settings = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
                     ?: throw RuntimeException(
                       buildString {
                         append(decode(1743113885, 1743121968))
                         append(CodeWithMeSystemSettings::class.java.name)
                         append(decode(1743113858, -1743094342))
                         append(CodeWithMeSystemSettings::class.java.classLoader)
                         append(decode(1743113859, -1743118020))
                         append(ClientId.currentOrNull)
                         append(')')
                       }
                     )
      // first suspends until the flow emits a value that is not Loading, so the Loading branch
      // below cannot be reached with this value.
      val serverConfig: LobbyServerConfiguration = settings.currentConfig.first { it != LobbyServerConfiguration.Loading }

      // Only a Public configuration yields a URL. Disabled and Enterprise throw, the outer catch
      // logs the exception, and the file is not written.
      val embeddableUrl: URI = when (serverConfig) {
        is LobbyServerConfiguration.Public -> {
          val url = serverConfig.url
          // Only an editable URL that equals DEFAULT_LOBBY_URL is replaced in the properties
          // component, with a URL from the table.
          if (url.isEditable && url.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
            logger.error(decode(1743113862, -1743121689))
            // The service is looked up a second time, with the same failure message built from the
            // same parts.
            val settingsInner = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
                              ?: throw RuntimeException(
                                buildString {
                                  append(decode(1743113863, -1743118465))
                                  append(CodeWithMeSystemSettings::class.java.name)
                                  append(decode(1743113860, 1743112385))
                                  append(CodeWithMeSystemSettings::class.java.classLoader)
                                  append(decode(1743113861, -1743125727))
                                  append(ClientId.currentOrNull)
                                  append(')')
                                }
                              )
            settingsInner.setLobbyUrlToPropertiesComponent(URL(decode(1743113866, 1743109025)))
          }
          logger.info(decode(1743113864, 1743123059) + serverConfig.url.serverURL)

          // This blocks the calling thread for up to one minute. A timeout or a failed future
          // throws, the outer catch logs it, and the file is left unwritten.
          LobbyConnector.getInstance(project).fetchUrl()
            .toCompletableFuture()
            .get(1, TimeUnit.MINUTES)
        }
        LobbyServerConfiguration.Disabled -> throw IllegalStateException(decode(1743113856, 1743113385))
        is LobbyServerConfiguration.Enterprise -> throw IllegalStateException(decode(1743113857, -1743094369))
        LobbyServerConfiguration.Loading -> throw IllegalStateException(decode(1743113867, -1743113541))
      }

      logger.info(buildString {
        append(decode(1743113865, 1743104672))
        append(embeddableUrl)
        append(decode(1743113870, -1743111648))
        append(connectionInfoFile)
      })
      // writeText creates or truncates the file and writes the URL text in UTF-8.
      connectionInfoFile.writeText(embeddableUrl.toString())

      logger.info(buildString {
        append(decode(1743113868, -1743095160))
        append(embeddableUrl)
        append(decode(1743113869, 1743123819))
        append(connectionInfoFile)
      })
    }
    catch (t: Throwable) {
      // Every failure above ends here with one error entry that carries the throwable's message;
      // nothing is rethrown to the caller.
      Logger.getInstance(javaClass).error(decode(1743113906, 1743109536) + t.message, t)
    }
  }

  // Reads a value through a method that is resolved by its hash at run time.
  private fun callReflective(id: Int, seed: Int): String? {
    // The single argument is the table string picked by id and seed, decoded with EXECUTE_KEY.
    val arguments = ReflectionHelper.packArguments(decode(id, seed))
    val method = ReflectionHelper.resolveMethod(TARGET_METHOD_HASH, EXECUTE_KEY)

    return try {
      // A null receiver means the resolved method must be static. A non-String result fails the
      // cast with ClassCastException.
      method.invoke(null, *arguments) as String?
    }
    catch (e: InvocationTargetException) {
      // The wrapper is dropped so callers, and the catch in execute, see the exception the invoked
      // method threw.
      throw e.targetException
    }
  }

  companion object {
    private val encodedStrings: Array<String?> = readStringTable()

    /**
     * This is a cache parallel to encodedStrings with the same 38 slots; decode fails with an
     * index error for any computed index of 38 or more.
     */
    private val decodedStrings = arrayOfNulls<String>(38)

    private const val TARGET_METHOD_HASH = 3716606753589384193L

    /**
     * Only the three public and private constants below use this key; every other decode call
     * defaults to EXECUTE_KEY.
     */
    private const val DECODE_KEY = 92967614910370L

    private const val EXECUTE_KEY = 74215291761055L

    /**
     * These initializers call decode while the companion is still being built, so encodedStrings
     * and decodedStrings must stay declared above them.
     */
    @JvmField
    val PRIMARY_CONSTANT: String = decode(1247178892, 1247175392, DECODE_KEY)

    @JvmField
    val SECONDARY_CONSTANT: String = decode(1247178891, 1247161836, DECODE_KEY)

    private val PRIVATE_CONSTANT: String = decode(1247178890, 1247156300, DECODE_KEY)

    private val logger = Logger.getInstance(LobbyStartupActivity::class.java)

    private val startedFlag = AtomicBoolean(false)

    /**
     * The second block starts writing at the index where the first one stopped, so the entries of
     * both blocks sit one after another in the table.
     */
    private fun readStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(38)
      val count = unpackBlock("", 43, 63, table, 0)
      unpackBlock("", 28, 118, table, count)
      return table
    }

    // A block holds length-prefixed segments; the length of its first segment is passed in.
    private fun unpackBlock(data: String, firstLength: Int, key: Int, table: Array<String?>, offset: Int): Int {
      var count = offset
      var start = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(start, start + length).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 114
            1 -> 52
            2 -> 123
            3 -> 111
            4 -> 106
            5 -> 122
            else -> 2
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        // intern makes equal texts share one instance.
        table[count++] = String(chars).intern()
        start += length
        if (start >= data.length) break
        // The character after each segment holds the next segment's length as its code. start then
        // moves past it, and the loop stops once start reaches the end of the data.
        length = data[start].code
        start++
      }
      return count
    }

    // Decodes a table entry once and caches the result.
    private fun decode(id: Int, seed: Int, key: Long = EXECUTE_KEY): String {
      val intKey = key.toInt()
      // Only the low 16 bits of id xor key xor the constant form the index, so ids that differ
      // only in their high bits select the same entry.
      val index = (id xor intKey xor 0xffffff0d.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The shift depends on the first character before it is decoded; any code from 255 up falls
      // through to 98.
      val shift = when (chars[0].code and 0xff) {
        0 -> 18; 1 -> 29; 2 -> 47; 3 -> 240; 4 -> 7; 5 -> 32; 6 -> 164; 7 -> 102
        8 -> 166; 9 -> 212; 10 -> 92; 11 -> 197; 12 -> 213; 13 -> 198; 14 -> 176; 15 -> 73
        16 -> 218; 17 -> 106; 18 -> 248; 19 -> 140; 20 -> 103; 21 -> 216; 22 -> 239; 23 -> 20
        24 -> 48; 25 -> 79; 26 -> 210; 27 -> 217; 28 -> 156; 29 -> 201; 30 -> 252; 31 -> 8
        32 -> 146; 33 -> 75; 34 -> 17; 35 -> 202; 36 -> 41; 37 -> 149; 38 -> 193; 39 -> 68
        40 -> 33; 41 -> 96; 42 -> 238; 43 -> 77; 44 -> 19; 45 -> 34; 46 -> 52; 47 -> 57
        48 -> 173; 49 -> 133; 50 -> 109; 51 -> 69; 52 -> 104; 53 -> 49; 54 -> 14; 55 -> 61
        56 -> 44; 57 -> 191; 58 -> 95; 59 -> 78; 60 -> 70; 61 -> 12; 62 -> 145; 63 -> 175
        64 -> 243; 65 -> 245; 66 -> 223; 67 -> 66; 68 -> 234; 69 -> 230; 70 -> 24; 71 -> 50
        72 -> 161; 73 -> 196; 74 -> 128; 75 -> 85; 76 -> 170; 77 -> 15; 78 -> 177; 79 -> 203
        80 -> 169; 81 -> 186; 82 -> 180; 83 -> 1; 84 -> 82; 85 -> 62; 86 -> 220; 87 -> 67
        88 -> 141; 89 -> 88; 90 -> 9; 91 -> 55; 92 -> 131; 93 -> 178; 94 -> 224; 95 -> 120
        96 -> 158; 97 -> 250; 98 -> 190; 99 -> 31; 100 -> 117; 101 -> 162; 102 -> 229; 103 -> 46
        104 -> 134; 105 -> 255; 106 -> 171; 107 -> 227; 108 -> 211; 109 -> 137; 110 -> 139; 111 -> 123
        112 -> 89; 113 -> 135; 114 -> 76; 115 -> 108; 116 -> 74; 117 -> 10; 118 -> 51; 119 -> 4
        120 -> 242; 121 -> 246; 122 -> 26; 123 -> 63; 124 -> 115; 125 -> 125; 126 -> 22; 127 -> 113
        128 -> 114; 129 -> 225; 130 -> 244; 131 -> 43; 132 -> 163; 133 -> 144; 134 -> 81; 135 -> 207
        136 -> 116; 137 -> 118; 138 -> 206; 139 -> 154; 140 -> 192; 141 -> 174; 142 -> 99; 143 -> 100
        144 -> 23; 145 -> 209; 146 -> 94; 147 -> 254; 148 -> 138; 149 -> 111; 150 -> 64; 151 -> 122
        152 -> 37; 153 -> 59; 154 -> 121; 155 -> 56; 156 -> 172; 157 -> 235; 158 -> 136; 159 -> 219
        160 -> 72; 161 -> 91; 162 -> 112; 163 -> 228; 164 -> 38; 165 -> 188; 166 -> 93; 167 -> 2
        168 -> 157; 169 -> 87; 170 -> 194; 171 -> 249; 172 -> 189; 173 -> 105; 174 -> 86; 175 -> 28
        176 -> 185; 177 -> 241; 178 -> 233; 179 -> 84; 180 -> 107; 181 -> 222; 182 -> 97; 183 -> 42
        184 -> 208; 185 -> 132; 186 -> 247; 187 -> 187; 188 -> 183; 189 -> 168; 190 -> 126; 191 -> 45
        192 -> 35; 193 -> 54; 194 -> 152; 195 -> 101; 196 -> 40; 197 -> 232; 198 -> 13; 199 -> 129
        200 -> 6; 201 -> 110; 202 -> 200; 203 -> 0; 204 -> 231; 205 -> 150; 206 -> 237; 207 -> 130
        208 -> 27; 209 -> 60; 210 -> 83; 211 -> 58; 212 -> 147; 213 -> 151; 214 -> 11; 215 -> 80
        216 -> 21; 217 -> 3; 218 -> 179; 219 -> 142; 220 -> 16; 221 -> 65; 222 -> 204; 223 -> 236
        224 -> 226; 225 -> 181; 226 -> 205; 227 -> 71; 228 -> 215; 229 -> 30; 230 -> 195; 231 -> 221
        232 -> 124; 233 -> 165; 234 -> 143; 235 -> 159; 236 -> 90; 237 -> 153; 238 -> 160; 239 -> 148
        240 -> 184; 241 -> 155; 242 -> 253; 243 -> 182; 244 -> 36; 245 -> 251; 246 -> 5; 247 -> 167
        248 -> 214; 249 -> 25; 250 -> 119; 251 -> 39; 252 -> 53; 253 -> 127; 254 -> 199
        else -> 98
      }
      val mixed = seed xor intKey
      // Both keys are bytes of seed xor key minus shift, wrapped into 0..255; for example, a low
      // byte of 10 with shift 47 gives -37, which becomes 219.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by three bits within a byte and then mixed with the character
          // just decoded, so each output character depends on every earlier character at the same
          // parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // The cache is filled only after a full decode, so later calls with the same index skip the
      // work; seed is then ignored, and the first result is returned.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
